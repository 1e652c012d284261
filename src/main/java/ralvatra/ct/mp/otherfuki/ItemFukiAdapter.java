/*
 * Feeds FukiObject items into a RecyclerView, where each row shows the title and description, an
 * image opened from the obeli123ctmp assets and a pin icon chosen by the item's pin flag. Card
 * clicks and pin clicks go to the ClickerFukiListener given at construction, which receives the
 * item and its bound position. The item list is owned here and changed only by loadFukjThisList
 * and clearAllFukjData, and each of them redraws the whole list.
 */
package ralvatra.ct.mp.otherfuki;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ralvatra.ct.mp.R;
import ralvatra.ct.mp.helperfuki.ClickerFukiListener;
import ralvatra.ct.mp.modelfuki.FukiObject;

public class ItemFukiAdapter extends RecyclerView.Adapter<ItemFukiAdapter.ItemViewHolder>
{
    /**
     * Starts empty in the constructor, so getItemCount and binding work before any load.
     */
    private List<FukiObject> items = null;
    private final ClickerFukiListener clickerFukiListener;
    private Context context = null;

    public class ItemViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView image = null;
        private CardView cardView = null;
        private ImageView like = null;
        private TextView title = null;
        private TextView description = null;

        public ItemViewHolder(View view)
        {
            super(view);
            cardView = view.findViewById(R.id.CardViewFuki);
            image = view.findViewById(R.id.item_Image_fuki);
            like = view.findViewById(R.id.Like_fuki);
            title = view.findViewById(R.id.Title_fuki);
            description = view.findViewById(R.id.Descr_fuki);
        }

    }

    public ItemFukiAdapter(ClickerFukiListener clickerFukiListener, Context context)
    {
        this.clickerFukiListener = clickerFukiListener;
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Appends to the current items instead of replacing them, so callers that want a fresh list,
     * like FavouritesFukiFragment's observer, call clearAllFukjData first; a repeated item would
     * show twice.
     */
    public void loadFukjThisList(List<FukiObject> list)//загрузить лист
    {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View viewItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fuki_main_item, parent, false);
        return new ItemViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position)
    {
        holder.title.setText(items.get(position).getPongTitlep());
        holder.description.setText(items.get(position).getPongDescp());
        loadFukjImage(position, holder);
        // The icon is set on every bind in both branches, so a recycled holder never keeps the
        // previous row's pin state.
        checkFukjThisLike(position, holder);
        addListeners(position, holder);
    }

    private void addListeners(int position, ItemViewHolder holder)
    {
        holder.like.setOnClickListener(v -> notifyItemChanged(position));
        holder.cardView.setOnClickListener(v -> clickerFukiListener.onItemClick(items.get(position), position));
        // Passes the item at the bound position to onPinClick; FavouritesFukiFragment flips the
        // flag there and calls notifyItemChanged, which rebinds this row and redraws the icon.
        holder.like.setOnClickListener(v -> clickerFukiListener.onPinClick(items.get(position), position));
    }

    private void loadFukjImage(int position, ItemViewHolder holder)
    {
        // Try-with-resources closes the asset stream; a missing file is only logged, so the holder
        // keeps whatever image it last showed.
        try (InputStream imageStream = context.getAssets()
                    .open("obeli123ctmp/" + items.get(position).getPongImagep()))
        {
            Drawable drawableItem = Drawable.createFromStream(imageStream, null);
            holder.image.setImageDrawable(drawableItem);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void checkFukjThisLike(int position, ItemViewHolder holder)
    {//проверяем состояние
        // Pinned rows get ic_fuko_l1 and all others ic_fuko_l2, both resolved against the
        // context's theme.
        if ( items.get(position).isFukjFavPinned() )
        {
            holder.like.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.ic_fuko_l1, context.getTheme()));
        }
        else
        {
            holder.like.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.ic_fuko_l2, context.getTheme()));
        }
    }

    @Override
    public int getItemCount()
    {
        if (items.size() > 0)
        {
            return items.size();
        }
        else
            return 0;
    }

    public void clearAllFukjData()
    {
        items.clear();
        notifyDataSetChanged();
    }
}
