/*
 * Splash screen that counts launches, starts analytics and then leaves for E_MainActivity on
 * whichever comes first: the fourth timer tick or the end of the remote config request. The
 * request's JSON is turned into a FreeMusic object and handed to E_App before the switch. The
 * timer thread and OkHttp's callback thread both call the synchronized goMain(). That method
 * cancels the timer, so whichever caller arrives second finds the activity finishing and does
 * nothing.
 */
package com.kunminx.mymusic;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.downloaders.music.erton.R;
import com.kunminx.mymusic.dao.Preferences;
import com.kunminx.mymusic.e_feedback.E_FeedbackDialogFragment;
import com.kunminx.mymusic.e_feedback.FreeMusic;
import com.kunminx.mymusic.e_util.E_Constants;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import encrypt.pck.JiaMiEncrypted;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class E_WelcomeActivity extends AppCompatActivity {


    /**
     * Counts timer runs. With the schedule below, the fourth run fires at about 50 + 3 × 1000 =
     * 3050 ms.
     */
    public int tickCount = 0;
    /**
     * Kept as a field so goMain() can cancel it from either thread.
     */
    public Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_welcome);

        //首次启动之后不再显示评分对话框
        int index = Preferences.getIns(this).getIndex() + 1;
        Preferences.getIns(this).putIndex(index);

        initUmeng();

        // True once the counter had already been stored before this launch.
        if (index > 1) {
            E_FeedbackDialogFragment.neverShowFeedbackDialog(this);
        }

        timer = new Timer();

        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                tickCount++;
                if (tickCount == 4) {
                    goMain();

                }
            }
        };
        //50ms 后开始，每隔 1000ms 重复执行
        timer.schedule(tt, 50, 1000);

        // Races with the timer. The splash lasts until the response is handled or about three
        // seconds pass, whichever is sooner.
        getBackend();
    }

    public void getBackend() {
        Request okRequest =
                new Request.Builder()
                        .url(JiaMiEncrypted.configBaseUrl)
                        .build();
        // enqueue() runs the callbacks on an OkHttp thread, not the main thread.
        E_Constants.getOkhttpClient().newCall(okRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request still leaves the splash right away instead of waiting for the
                // timer.
                goMain();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String backData = response.body().string();
                try {
                    // The keys read with bare getters are required. One missing or mistyped key
                    // throws JSONException, so no FreeMusic is stored, but goMain() below still
                    // runs.
                    JSONObject jsonObject = new JSONObject(backData);

                    FreeMusic fm = new FreeMusic();
                    fm.setJMD(jsonObject.getBoolean("isJMD"));
                    fm.setForcedUpdate(jsonObject.getBoolean("forcedUpdate"));
                    fm.setPopupProbability(jsonObject.getInt("popupProbability"));
                    fm.setPromotionHtml(jsonObject.getString("promotionHtml"));
                    fm.setPromotionID(jsonObject.getString("promotionID"));
                    fm.setShowAD(jsonObject.getBoolean("showAD"));
                    fm.setShowUpdate(jsonObject.getBoolean("showUpdate"));
                    fm.setTubeDownload(jsonObject.getBoolean("tubeDownload"));
                    fm.setVersionJMD(jsonObject.getString("VersionJMD"));
                    // Read as a number and stored as text, so 2 becomes "2".
                    fm.setTubeEngine(jsonObject.getInt("TubeEngine") + "");
                    // Each optional key has its own try, so a missing one leaves FreeMusic's
                    // default and parsing goes on.
                    try {
                        fm.setStrategyAD(jsonObject.getInt("strategyAD"));
                    } catch (Exception e) {
                    }
                    try {
                        fm.setPb_xnj(jsonObject.getBoolean("pb_xnj"));
                    } catch (Exception e) {
                    }
                    try {
                        fm.setAdPriority(jsonObject.getInt("adPriority"));
                    } catch (Exception e1) {
                    }
                    try {
                        // Both arrays are fetched before either loop. Without "song", no singer
                        // names are added either; an entry without "name" stops its loop, keeping
                        // the names already added.
                        JSONArray singer = jsonObject.getJSONArray("singer");
                        JSONArray song = jsonObject.getJSONArray("song");
                        for (int i = 0; i < singer.length(); i++) {
                            fm.addSingerNames(singer.getJSONObject(i).getString("name"));
                        }
                        for (int i = 0; i < song.length(); i++) {
                            fm.addSongNames(song.getJSONObject(i).getString("name"));
                        }
                    } catch (Exception e) {
                    }
                    // Reached only when every required key parsed.
                    E_App.setFreeMusic(fm);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                goMain();
            }
        });
    }

    public final synchronized void goMain() {
        // Stops the ticks so the timer doesn't outlive the screen, also when Back closed it.
        timer.cancel();
        // goMain() is reached from both the timer and the network callback, one at a time;
        // whichever comes second returns here after finish().
        if (isFinishing()) {
            return;
        }
        Intent goMain = new Intent(this, E_MainActivity.class);
        startActivity(goMain);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs on every launch, before the feedback check. The onPause/onResume overrides below report
     * sessions to the same analytics SDK.
     */
    public final void initUmeng() {
        UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", "GooglePLay", UMConfigure.DEVICE_TYPE_PHONE, null);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    //umeng
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
