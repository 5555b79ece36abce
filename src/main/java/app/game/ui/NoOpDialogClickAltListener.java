package app.game.ui;

import android.content.DialogInterface;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class NoOpDialogClickAltListener implements DialogInterface.OnClickListener
{
    /**
     * Shared stateless instance; onClick only reads GameActivity.zeroIndex and changes nothing.
     */
    public static final NoOpDialogClickAltListener instance = new NoOpDialogClickAltListener();

    @Override public final void onClick(DialogInterface dialog, int which)
    {
        // only reads GameActivity's static field
        int dialogResult = GameActivity.zeroIndex;
    }
}
