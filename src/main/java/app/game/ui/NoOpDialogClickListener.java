package app.game.ui;

import android.content.DialogInterface;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener
{
    /**
     * Shared stateless instance; onClick only reads GameActivity.zeroIndex and changes nothing.
     */
    public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();

    @Override public final void onClick(DialogInterface dialogInterface, int i)
    {
        // only reads GameActivity's static field
        int dialogResult = GameActivity.zeroIndex;
    }
}
