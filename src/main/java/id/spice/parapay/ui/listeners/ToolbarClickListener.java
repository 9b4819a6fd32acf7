/*
 * Callbacks for a toolbar's back, cancel and history views, each receiving the tapped View.
 */
package id.spice.parapay.ui.listeners;

import android.view.View;

public interface ToolbarClickListener
{
    public void backClick(View view);
    public void cancelClick(View view);
    public void historyClick(View view);
}
