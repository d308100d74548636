/*
 * Lists the .mp3 files found in three external-storage folders and lets the user play, share, set
 * as ringtone or delete each one. getMusics rebuilds mMusiclist from the folders through
 * addMusics, newest file first within each folder, and hands the list to mAdapter. Tapping a row
 * loads the whole list into E_PlayerManager as one album and plays the tapped position. The option
 * menu routes to shareMusic, requestSetRingtone or deleteMusic. The ringtone and media-store
 * delete paths both find the file's MediaStore row through getId, and both delete paths end by
 * refreshing the shown list.
 */
package com.kunminx.mymusic.e_util;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.downloaders.music.erton.R;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.mymusic.databinding.ActivityDownloadedBinding;
import com.kunminx.mymusic.databinding.AdapterPlayItemBinding;
import com.kunminx.mymusic.e_data.bean.E_TestAlbum;
import com.kunminx.mymusic.e_player.E_PlayerManager;
import com.kunminx.mymusic.e_ui.a_base.E_BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class E_DownloadedActivity extends E_BaseActivity {

    /**
     * One list is shared by the adapter, which shows it, and the player, which gets it as album
     * tracks on a row click, so an adapter position is also the track index in the album.
     */
    public List mMusiclist = new ArrayList<>();

    /**
     * Must be assigned in onCreate before getMusics runs, because getMusics calls setList and
     * setAdapter on it.
     */
    public SimpleBaseBindingAdapter mAdapter;

    public ActivityDownloadedBinding mBinding;
    public ClipData mClipData;
    public ClipboardManager cm;
    public E_DownloadeActivityViewModel mDownloadeActivityViewModel;

    /**
     * Set on the layout binding in onCreate, so the layout's click handlers reach back and copy
     * here.
     */
    public class ClickProxy {
        public void back() {
            finish();
        }

        public void copy() {

            AlertDialog.Builder builder = new AlertDialog.Builder(E_DownloadedActivity.this);
            // Only the negative button, labelled "copy", has an action; the dialog has no other
            // button.
            builder.setTitle("Download Dir").setMessage("Music downloaded  folder:  /Music/").setNegativeButton("copy", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The clipboard service is fetched on each click and kept in the cm field.
                    cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    mClipData = ClipData.newPlainText("Label", "Music");
                    cm.setPrimaryClip(mClipData);
                    dialogInterface.dismiss();
                    E_ToastUtils.show("Already pasted to clipboard");
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        }
    }

    /**
     * The three folders are scanned in this order, so all files of /Music come first in the list,
     * then the other two folders. /Music is also the folder E_MusicDownloader saves into.
     */
    public String downloadDir = Environment.getExternalStorageDirectory() + "/Music";
    public String downloadDir1 = Environment.getExternalStorageDirectory() + "/AFreeMusic";
    public String downloadDir2 = Environment.getExternalStorageDirectory() + "/ADownloadMusic1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDownloadeActivityViewModel = ViewModelProviders.of(this).get(E_DownloadeActivityViewModel.class);
        // The binding must exist before setClick and before getMusics touches nodownload and
        // rvLocal.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_downloaded);
        mBinding.setClick(new ClickProxy());

        // Entries built by addMusics always carry an artist whose name is "".
        mAdapter = new SimpleBaseBindingAdapter<E_TestAlbum.TestMusic, AdapterPlayItemBinding>(this, R.layout.adapter_play_item) {

            @Override
            public void onSimpleBindItem(AdapterPlayItemBinding binding, E_TestAlbum.TestMusic item, RecyclerView.ViewHolder holder) {

                binding.tvTitle.setText(item.getTitle());

                binding.tvArtist.setText(item.getArtist().getName());

                binding.ivDownload.setImageResource(R.drawable.ic_option);
                binding.ivCover.setImageResource(R.drawable.ic_item_downloaded);


                E_PlayerManager.getInstance().getAlbumIndex();

                // A new album is built from the whole mMusiclist on every click, so the index
                // passed to playAudio refers to the same order the adapter shows.
                binding.getRoot().setOnClickListener(v -> {

                    E_Constants.showLocal();
                    E_TestAlbum album = new E_TestAlbum();
                    album.setMusics(mMusiclist);
                    // The album gets the fixed mid "download".
                    album.setAlbumMid("download");
                    E_PlayerManager.getInstance().loadAlbum(album);

                    Log.e(item.getTitle(), holder.getAdapterPosition() + "+++++" + item.getUrl());

                    E_PlayerManager.getInstance().playAudio(holder.getAdapterPosition());
                });
                binding.ivDownload.setOnClickListener(v -> {


                    AlertDialog.Builder listDialog = new AlertDialog.Builder(E_DownloadedActivity.this);
                    listDialog.setTitle(item.getTitle());
                    final String[] items = { "Share" ,"Set Ringtone","Delete"};
                    // which is the index into items, so 0 is Share, 1 is Set Ringtone and 2 is
                    // Delete; the switch cases must stay in step with the array order.
                    listDialog.setItems(items, (dialog12, which) -> {

                        switch (which){
                            case 0:
                                shareMusic(item.getUrl());
                                break;

                            case 1:
                                requestSetRingtone(item);
                                break;
                            case 2:
                                deleteMusic(item);
                                break;
                        }

                    });
                    listDialog.show();
                });

            }
        };

        getMusics();
    }



    /**
     * path is the item's url, which addMusics fills with the absolute file path.
     */
    public final void shareMusic(String path){
        //从外存中获取到文件，并转换为uri
        File file = new File(path);

        //创建字符串，获取文件的类型
        String type="audio/*";

        //创建intent
        Intent intent=new Intent(Intent.ACTION_SEND);

        //设置intent的type
        intent.setType(type);

        //设置intent附加的数据流
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){ //android7.0及以上，需要通过FileProvider创建一个content类型的Uri
            Uri uri = FileProvider.getUriForFile(this, "com.downloaders.music.erton.fileprovider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }else {
            Uri uri = Uri.fromFile(file);
            intent.putExtra(Intent.EXTRA_STREAM,uri);
        }


        //开启新的activity
        startActivity(Intent.createChooser(intent, "Share"));



    }






    /**
     * On API 23 and later this sets the ringtone only when the WRITE_SETTINGS grant is already
     * held. Otherwise it opens the grant screen with request code 0. onActivityResult ignores that
     * code, so after granting, the user has to pick Set Ringtone again.
     */
    public final void requestSetRingtone(E_TestAlbum.TestMusic item) {

        //        判断是否已经赋予权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (android.provider.Settings.System.canWrite(getApplicationContext())) {
//                如果有修改系统设置的权限则直接进入设置铃声
//                设置为铃声
                setRingtone(this, getId(item.getUrl()));

            } else {
//                如果没有修改系统设置的权限则现申请权限
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                //注意这里，Settings.ACTION_MANAGE_WRITE_SETTINGS是打开修改系统设置权限页面的activity，但是，需要设置包名--package
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 0);
            }
        } else {
//            低于23无需申请权限，直接进入设置铃声
            // Below API 23 there is no runtime grant to ask for, so the ringtone is set at once.
            setRingtone(this, getId(item.getUrl()));

        }

    }


    public void setRingtone(Context context, long id) {
//        用于处理通讯
        ContentResolver resolver = context.getContentResolver();
        Uri newUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
//        带有id的路径
        Uri url = ContentUris.withAppendedId(newUri, id);

        Cursor cursor;
        try {
            cursor = resolver.query(newUri, new String[]{
                    //Media.TITLE的值是歌曲的名字
                    MediaStore.Audio.Media.TITLE
            }, MediaStore.MediaColumns._ID + "=?", new String[]{
//根据传入的id，获取歌曲
                    String.valueOf(id)
            }, null);
        } catch (SecurityException e) {
            // A refused query ends quietly, without a toast.
            return;
        }

        try {
            // Exactly one matching row is required. A count of 0 does nothing and shows no
            // message.
            if (cursor != null && cursor.getCount() == 1) {
//把cursor指针移到游标的第一条记录
                cursor.moveToFirst();
//修改系统数据库，把歌曲的uri设置为铃声
                android.provider.Settings.System.putString(resolver, android.provider.Settings.System.RINGTONE, url.toString());

                Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(context, "Set the ringtone fail", Toast.LENGTH_LONG).show();
        }
        // Reached after success, after no match and after a caught exception, so the cursor is
        // closed on each of these paths.
        if (cursor != null) cursor.close();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only request code 1949, the same code E_PermissionsActivity uses, triggers a reload once
        // storage access is granted.
        if (requestCode == 1949) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getMusics();
            } else {
                Toast.makeText(this, "For get local musics,please give us storage permission", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Clears and refills the list on every call, so repeated calls do not duplicate entries. An
     * empty result shows the nodownload view and hides nothing else.
     */
    public void getMusics() {
        mMusiclist.clear();


        addMusics(downloadDir);
        addMusics(downloadDir1);
        addMusics(downloadDir2);


        mAdapter.setList(mMusiclist);
        if (mMusiclist.size() == 0) {

            mBinding.nodownload.setVisibility(View.VISIBLE);
        } else {
            mBinding.nodownload.setVisibility(View.GONE);
        }
        // The adapter is set again on every call, and the list is then redrawn in full.
        mBinding.rvLocal.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    //    按修改时间排序，最近下载的在前面
    public File[] sortByDownloadRecentDate(File[] files) {
        // The comparator returns the sign of the long difference rather than casting it to int, so
        // large timestamp gaps cannot overflow. For times 100, 300 and 200 the sort gives 100,
        // 200, 300, and the reverse below gives 300, 200, 100.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0)
                    return 1;
                else if (diff == 0)
                    return 0;
                else
                    return -1;
            }
        });
//        倒排，用户最后下载的在前面。
        List<File> lists = new ArrayList<File>(Arrays.asList(files));//files 是文件数组
        Collections.reverse(lists);//升序结果反转为降序
        return lists.toArray(new File[lists.size()]);//返回数组 files
    }


    /**
     * Only the folder's direct children are read; subfolders are not entered. A missing folder, or
     * a null from listFiles when the path is not a readable directory, adds nothing.
     */
    public void addMusics(String musicsDir) {

        File file = new File(musicsDir);
        if (!file.exists()) return;
        File[] listed = file.listFiles();
        if (listed == null) return;
        File[] files = sortByDownloadRecentDate(listed);
        List<File> musicFiles = new ArrayList<>(Arrays.asList(files));
        for (int i = 0; i < musicFiles.size(); i++) {
            File musicFile = musicFiles.get(i);
            String name = musicFile.getName();
            // The test is contains, not endsWith, and the title is the text before the first
            // ".mp3", e.g. "Song.mp3" gives "Song" and "a.mp3.tmp" gives "a".
            if (name.contains(".mp3")) {
                String title = musicFile.getName().split("\\.mp3")[0];
                E_TestAlbum.TestMusic local = new E_TestAlbum.TestMusic();
                local.setTitle(title);
                local.setUrl(musicFile.getPath());
                E_TestAlbum.TestArtist testArtist = new E_TestAlbum.TestArtist();
                testArtist.setName("");
                local.setArtist(testArtist);
                mMusiclist.add(local);
            }
        }
    }


    //文件无法直接删除时，通过媒体库删除。
    public final void deleteByMedia(E_TestAlbum.TestMusic item) {
        // Any exception, including the FileNotFoundException thrown when getId finds no row (id 0)
        // or the delete removes no row, ends in the "delete failed" toast.
        try {
            long id = getId(item.getUrl());
            try {
                // Without a media row, or when none is deleted, the file is still there.
                if (id == 0 || getContentResolver().delete(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id), MediaStore.MediaColumns._ID + " = ?", new String[]{String.valueOf(id)}) == 0) {
                    throw new FileNotFoundException(item.getUrl());
                }
            } catch (SecurityException e) {
                // On API 30 and later the system asks the user to confirm deleting a media file
                // the app may not remove itself. Below that version the SecurityException is
                // rethrown and reported by the outer catch.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    List<Uri> uri = new ArrayList<>();
                    uri.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id));
                    PendingIntent pendingIntent = MediaStore.createDeleteRequest(getContentResolver(), uri);
                    // The user's answer comes to onActivityResult, which reads the folders again.
                    startIntentSenderForResult(pendingIntent.getIntentSender(), 0x101, null, 0, 0, 0, null);
                    // Returning here skips the local list update; the list is reloaded only if the
                    // user confirms.
                    return;
                }
                throw e;
            }

            // Reached only when the resolver deleted at least one row. Observers of the audio
            // table are told, and the bound item object is removed from the shared list.
            getContentResolver().notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null);
//            注意要移除，然后更新数据
            mMusiclist.remove(item);
            mAdapter.setList(mMusiclist);
            mAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            Toast.makeText(this, "delete failed", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the delete confirmation (0x101) with RESULT_OK reloads. A cancelled confirmation
        // leaves the list as it was.
        if (requestCode == 0x101 && resultCode == RESULT_OK) {
            updateMusicList();
        }
    }

    /**
     * Looks the path up by the DATA column and returns that row's _ID. A return of 0 means there
     * was no cursor or no match, and callers treat 0 as not found.
     */
    public final long getId(String url) {

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(url);

        Cursor cursor = getContentResolver().query(uri, null,
                MediaStore.MediaColumns.DATA + "=?", new String[]{
                        url}, null);
        if (cursor == null) {
            return 0;
        }
        long newId = 0;
        // moveToFirst returns false on an empty cursor, so newId stays 0.
        if (cursor.moveToFirst() && cursor.getCount() > 0) {
            int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
            newId = cursor.getLong(columnIndex);
        }
        cursor.close();
        return newId;
    }


    /**
     * A direct File.delete is tried first. If it succeeds, the media scanner is told about the
     * path and the list reloads after 500 ms. If it fails, deletion goes through the media store
     * instead.
     */
    public final void deleteMusic(E_TestAlbum.TestMusic item) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.FeedbackDialogTheme);
        builder.setMessage("Delete" + item.getTitle() + "?");
        builder.setPositiveButton("DELETE", (dialog, which) -> {

            File file = new File(item.getUrl());
            boolean delete = file.delete();
            if (delete) {
                refreshMediaFiles(item.getUrl());
                new Handler(Looper.getMainLooper()).postDelayed(() -> updateMusicList(), 500);
            } else {
                deleteByMedia(item);
            }

        }).setNegativeButton("CANCEL", null);

        builder.show();

    }

    /**
     * Clears the list and rebuilds it from the folders through getMusics.
     */
    public final void updateMusicList() {
        mMusiclist.clear();

        getMusics();
    }

    /**
     * A scan broadcast for a path that no longer exists lets the media store drop that file's row.
     */
    public final void refreshMediaFiles(String filePath) {
        Uri uri = Uri.parse("file://" + filePath);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        sendBroadcast(intent);
    }
}
