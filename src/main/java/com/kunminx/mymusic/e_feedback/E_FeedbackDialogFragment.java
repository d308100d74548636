/*
 * Rating dialog shown over a host activity. It updates a label as the stars change, and either
 * button closes the host. OK turns the dialog off for good in the customSetting preferences and,
 * for ratings above four, opens the store page and shows a toast. Cancel increments a counter kept
 * by Preferences and turns the dialog off once that counter reaches three. isShowFeedbackDialog
 * reads the same preference flag and defaults to true, so callers can check it before showing the
 * dialog.
 */
package com.kunminx.mymusic.e_feedback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.downloaders.music.erton.R;
import com.kunminx.mymusic.dao.Preferences;


public class E_FeedbackDialogFragment extends DialogFragment {

    public RatingBar ratingBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FeedbackDialogTheme);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.e_m_f_c_dialog_feedback, null);
        TextView likeOrDislikeTextView = view.findViewById(R.id.likeOrdislike);

        ratingBar = view.findViewById(R.id.b_rating_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Thresholds are checked from low to high, so each branch covers a half-open
                // range: 2 or less, up to 3, up to 4, then anything above 4. For example, 3.5
                // shows Like it.
                if (ratingBar.getRating() <= 2) {
                    likeOrDislikeTextView.setText("Disliked it");
                } else if (ratingBar.getRating() <= 3) {
                    likeOrDislikeTextView.setText("It's OK");
                } else if (ratingBar.getRating() <= 4) {
                    likeOrDislikeTextView.setText("Like it");
                } else {
                    likeOrDislikeTextView.setText("Love it");
                }
            }
        });

        builder.setView(view);
        AlertDialog dialog = builder.create();
        Button okBtn = view.findViewById(R.id.ok);
        Button cancelBtn = view.findViewById(R.id.cancel);

        //OK按钮，不再弹出对话框，大于4星时跳转到市场，关闭页面
        okBtn.setOnClickListener(view1 -> {
            dialog.dismiss();
            neverShowFeedbackDialog(getActivity());
            // The test is strictly above four, so a rating of exactly 4 closes the dialog without
            // opening the store.
            if (isRatingAboveFourStar(ratingBar)) {
                //跳转到市场
                E_GooglePlayerHelper.goToGooglePlay(getActivity(), "com.downloaders.music.erton");
                Toast.makeText(getActivity(), "Please rate in the Google Store.Thank you very much", Toast.LENGTH_SHORT).show();
            }
            getActivity().finish();
        });

        //Cancel按钮
        cancelBtn.setOnClickListener(view1 -> {
            dialog.dismiss();

            //累计不评价到一定次数不再弹出对话框
            int feedIdx = Preferences.getIns(getActivity()).getFeedIndex();
            feedIdx++;
            Preferences.getIns(getActivity()).putFeedIndex(feedIdx);
            // The counter persists across showings, so the third cancel overall turns the dialog
            // off, whether or not the cancels came in a row. For example, counts 1 and 2 keep it
            // enabled and 3 turns it off.
            if (feedIdx >= 3) {
                neverShowFeedbackDialog(getActivity());
            }

            try {
                getActivity().finish();
            } catch (Exception e) {
            }
        });

        // Together these stop the back key and outside taps from closing the dialog, so only the
        // two buttons dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 评价大于4星
     */
    public final boolean isRatingAboveFourStar(RatingBar ratingBar) {
        if (ratingBar.getRating() > 4) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes false under isShowFeedbackDialog in the private customSetting file. apply saves
     * asynchronously but updates the in-memory copy at once, so a read right after in the same
     * process already sees false.
     */
    public static void neverShowFeedbackDialog(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("customSetting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("isShowFeedbackDialog", false);
        editor.apply();
    }

    /**
     * Returns true until neverShowFeedbackDialog has run, because a missing key falls back to
     * true.
     */
    public static boolean isShowFeedbackDialog(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("customSetting", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("isShowFeedbackDialog", true);
    }
}
