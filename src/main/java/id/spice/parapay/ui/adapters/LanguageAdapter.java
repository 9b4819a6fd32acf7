/*
 * Lists the available languages, one row per LanguageModel, colouring the name with the primary
 * colour when its code matches AppUtils.getLanguageCode and grey otherwise. A single
 * View.OnClickListener from the caller handles every tap. bind stores the row's LanguageModel as
 * the tag of the inner parent layout, so that listener can tell which language was chosen.
 */
package id.spice.parapay.ui.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.spice.parapay.R;
import id.spice.parapay.network.response.cms.LanguageModel;
import id.spice.parapay.utilities.AppUtils;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>
{
    /**
     * Held as passed in and read by position.
     */
    private ArrayList<LanguageModel> languages;
    private View.OnClickListener clickListener;
    private Context context;

    public LanguageAdapter(ArrayList<LanguageModel> languages, Context context, View.OnClickListener clickListener)
    {
        this.languages = languages;
        this.clickListener = clickListener;
        this.context = context;
    }
    @Override
    public LanguageAdapter.LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return  new LanguageAdapter.LanguageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_language_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageAdapter.LanguageViewHolder holder, int
        position)
    {
        holder.bind(languages.get(position));
    }

    @Override
    public int getItemCount()
    {
        return languages.size();
    }
    public class LanguageViewHolder extends RecyclerView.ViewHolder
    {
        TextView languageNameText;
        public LanguageModel language;
        LinearLayout parentLayout;

        public LanguageViewHolder(View view)
        {
            super(view);
            // The same listener is set on the row root here and on the inner layout in bind, but
            // only the inner layout carries the language tag.
            view.setOnClickListener(clickListener);

            languageNameText = view.findViewById(R.id.language_name);
            parentLayout = view.findViewById(R.id.ll_parent);
        }
        public void bind(LanguageModel language)
        {
            this.language = language;
            parentLayout.setTag(language);
            languageNameText.setText(language.getName());
            // The code comparison ignores case, and a null code takes the grey branch. Setting a
            // colour in both branches keeps a recycled row from carrying over a stale highlight.
            if(language.getCode() != null && language.getCode().equalsIgnoreCase(AppUtils.getLanguageCode()))
            {
                languageNameText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
            else
            {
                languageNameText.setTextColor(ContextCompat.getColor(context, R.color.gray));
            }
            parentLayout.setOnClickListener(clickListener);
        }
    }
}
