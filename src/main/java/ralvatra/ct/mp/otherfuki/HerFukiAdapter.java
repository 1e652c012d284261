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

public class HerFukiAdapter extends RecyclerView.Adapter<HerFukiAdapter.ViewFukjDDsHolder>
{
    private List<FukiObject> mainFukjDDMList = null;
    private final ClickerFukiListener clickerFukiListener;
    private Context myFukjcontext = null;

    public class ViewFukjDDsHolder extends RecyclerView.ViewHolder
    {
        private ImageView hhFukjImage = null;
        private CardView dVvvFukjCardView = null;
        private ImageView dDssFukjDDLike = null;
        private TextView ssFukjTitle = null;
        private TextView dhhFukjDescr = null;

        public ViewFukjDDsHolder(View view)
        {
            super(view);
            dVvvFukjCardView = view.findViewById(R.id.CardViewFuki);
            hhFukjImage = view.findViewById(R.id.item_Image_fuki);
            dDssFukjDDLike = view.findViewById(R.id.Like_fuki);
            ssFukjTitle = view.findViewById(R.id.Title_fuki);
            dhhFukjDescr = view.findViewById(R.id.Descr_fuki);
        }

    }

    public HerFukiAdapter(ClickerFukiListener clickerFukiListener, Context myFukjcontext)
    {
        this.clickerFukiListener = clickerFukiListener;
        this.myFukjcontext = myFukjcontext;
        mainFukjDDMList = new ArrayList<>();
    }

    public void loadFukjThisList(List<FukiObject> arraj)//загрузить лист
    {
        mainFukjDDMList.addAll(arraj);
        notifyDataSetChanged();
    }

    @Override
    public ViewFukjDDsHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View viewItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fuki_main_item, parent, false);
        return new ViewFukjDDsHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(ViewFukjDDsHolder holder, final int item)
    {
        holder.ssFukjTitle.setText(mainFukjDDMList.get(item).getPongTitlep());
        holder.dhhFukjDescr.setText(mainFukjDDMList.get(item).getPongDescp());
        loadFukjImage(item, holder);
        checkFukjThisLike(item, holder);
        addListeners(item, holder);
    }

    private void addListeners(int item, ViewFukjDDsHolder holder)
    {
        holder.dDssFukjDDLike.setOnClickListener(butFuki -> notifyItemChanged(item));
        holder.dVvvFukjCardView.setOnClickListener(butFuki -> clickerFukiListener.onFukjDSJsnekg(mainFukjDDMList.get(item), item));
        holder.dDssFukjDDLike.setOnClickListener(butFuki -> clickerFukiListener.onFukjDDBSkfgne(mainFukjDDMList.get(item), item));
    }

    private void loadFukjImage(int item, ViewFukjDDsHolder holder)
    {
        try (InputStream imageStream = myFukjcontext.getAssets()
                    .open("obeli123ctmp/" + mainFukjDDMList.get(item).getPongImagep()))
        {
            Drawable drawableItem = Drawable.createFromStream(imageStream, null);
            holder.hhFukjImage.setImageDrawable(drawableItem);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void checkFukjThisLike(int item, ViewFukjDDsHolder holder)
    {//проверяем состояние
        if ( mainFukjDDMList.get(item).isFukjFavPinned() )
        {
            holder.dDssFukjDDLike.setImageDrawable(ResourcesCompat.getDrawable(myFukjcontext.getResources(),
                    R.drawable.ic_fuko_l1, myFukjcontext.getTheme()));
        }
        else
        {
            holder.dDssFukjDDLike.setImageDrawable(ResourcesCompat.getDrawable(myFukjcontext.getResources(),
                    R.drawable.ic_fuko_l2, myFukjcontext.getTheme()));
        }
    }

    @Override
    public int getItemCount()
    {
        if (mainFukjDDMList.size() > 0)
        {
            return mainFukjDDMList.size();
        }
        else
            return 0;
    }

    public void clearAllFukjData()
    {
        mainFukjDDMList.clear();
        notifyDataSetChanged();
    }
}
