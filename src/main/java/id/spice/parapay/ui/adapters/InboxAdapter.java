/*
 * Lists inbox notifications from SubContentInboxModel items using data binding, filling subject,
 * body, a formatted timestamp and an optional icon for each row. Taps and long taps on a row are
 * forwarded, with the bound position, to listeners set after construction through
 * setOnItemClickListener and setOnItemLongClickListener. The item list is held as passed in, and
 * getItemCount reads its current size.
 */
package id.spice.parapay.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.spice.parapay.R;
import id.spice.parapay.databinding.InflateInboxNotificationBinding;
import id.spice.parapay.network.response.cms.SubContentInboxModel;
import id.spice.parapay.utilities.AppUtils;

import java.util.ArrayList;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.InboxViewHolder>
{
    private LayoutInflater inflater;
    public interface OnInboxItemClickListener
    {
        public void onItemClick(View itemView, int position);
    }

    public interface OnInboxItemLongClickListener
    {
        public void onItemLongClick(View itemView, int position);
    }
    /**
     * Holds the binding of the last row created. Each holder keeps its own binding, and that is
     * the one onBindViewHolder writes to.
     */
    InflateInboxNotificationBinding binding;
    ArrayList<SubContentInboxModel> items;
    private OnInboxItemClickListener clickListener;
    private OnInboxItemLongClickListener longClickListener;
    private Context context;

    public InboxAdapter(ArrayList<SubContentInboxModel> items, Context context)
    {
        this.items = items;
        this.context = context;
        // The inflater comes from the constructor's context and is reused for every row inflated
        // in onCreateViewHolder.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public InboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates against the parent but with attachToParent false, because the RecyclerView
        // attaches the row itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.inflate_inbox_notification, parent, false);
        return  new InboxViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(InboxViewHolder holder, int position)
    {
        holder.binding.titleText.setText(items.get(position).getSubject());
        holder.binding.messageText.setText(items.get(position).getBody());
        holder.binding.timeText.setText(AppUtils.formatDate(items.get(position).getTimestampNum()));

        // Rows without an icon get their image cleared, so a recycled row does not keep the
        // previous item's picture.
        if (!TextUtils.isEmpty(items.get(position).getIcon()))
        {
            AppUtils.loadImage(context, items.get(position).getIcon(), holder.binding.imageView);
        }
        else
        {
            holder.binding.imageView.setImageDrawable(null);
        }

        // Both listeners must be registered through setOnItemClickListener and
        // setOnItemLongClickListener before rows can be tapped. The position passed is the one
        // captured when the row was bound.
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                clickListener.onItemClick(view, position);
            }
        });
        holder.binding.rootLayout.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View view)
            {
                longClickListener.onItemLongClick(view, position);
                // Returning true consumes the long press, so the ordinary click listener is not
                // also fired for it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public void setOnItemClickListener(OnInboxItemClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnInboxItemLongClickListener longClickListener)
    {
        this.longClickListener = longClickListener;
    }


    /**
     * Holds the generated binding so binding code reaches titleText, messageText, timeText,
     * imageView and rootLayout without view lookups.
     */
    public class InboxViewHolder extends RecyclerView.ViewHolder
    {
        InflateInboxNotificationBinding binding;
        public InboxViewHolder(InflateInboxNotificationBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
