/*
 * Counts down on a text label once per interval and dismisses the given dialog when time runs out.
 */
package app.game.ui;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.pritetor.tabflow.activities.game.GameActivity;

public class AdCountdownTimer extends CountDownTimer {
    public final AlertDialog dialog;
    public final TextView label;

    public AdCountdownTimer(GameActivity activity, long millisInFuture, long countDownInterval, TextView label, AlertDialog alertDialog) {
        super(millisInFuture, countDownInterval);
        this.label = label;
        this.dialog = alertDialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The cast binds to millisUntilFinished before the division, so 9,800 ms left shows 9.
        label.setText(String.valueOf((int) millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        // Dismissing at the deadline also fires any dismiss listener set on the dialog.
        dialog.dismiss();
    }
}
