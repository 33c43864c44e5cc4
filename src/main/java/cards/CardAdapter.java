package cards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A card per clock, made in code: its image on its colour. A null entry is a native ad cell, an
 * empty frame with no height while no ad is loaded. Tapping a card calls clickListener with the
 * item and its position in the list, ad slots included.
 */
public abstract class CardAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ClickListener<T> {
        void onItemClick(T item, int position);
    }

    public ArrayList<T> items;
    public ClickListener<T> clickListener;

    CardAdapter(ArrayList<T> items) {
        this.items = items;
    }

    abstract int image(T item);

    abstract int colour(T item);

    @Override
    public int getItemViewType(int position) {
        // Type 1 is an ad slot (a null item) and 0 is a card. onCreateViewHolder builds its cells
        // by these values.
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell;
        if (viewType == 1) {
            cell = new FrameLayout(parent.getContext());
        } else {
            ImageView card = new ImageView(parent.getContext());
            // Lets the WRAP_CONTENT height follow the image's aspect ratio.
            card.setAdjustViewBounds(true);
            cell = card;
        }
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final T item = items.get(position);
        if (item == null) {
            // Ad slots get no image, colour or click listener.
            return;
        }
        ImageView card = (ImageView) holder.itemView;
        card.setImageResource(image(item));
        card.setBackgroundColor(colour(item));
        card.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // clickListener must be set before any card is tapped.
                clickListener.onItemClick(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
