/*
 * Shows the home summary: one row per HomeDatum taken from a HomeData, with its name and count,
 * alternating row backgrounds, and an icon and count colour chosen by row index. The constructor
 * pulls the list out of HomeData and drops any exception. getItemCount likewise answers 0 when
 * reading the size throws, for example on a null list. Tapping a row with a non-zero count opens
 * the search screen with that entry. The list and context are static, so all instances share them,
 * and the static holder class reads them.
 */
package com.melmemex.shippers.adapter.client;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.mainData.HomeDatum;
import com.melmemex.shippers.data.mainData.HomeData;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.util.Constants;

import java.util.List;

public class MainDataAdapter extends RecyclerView.Adapter<MainDataAdapter.MainDataViewHolder> {

    HomeData homeData;
    /**
     * Static so the static MainDataViewHolder's click listener can read it. Each adapter whose
     * constructor reaches the getData call replaces it for every instance.
     */
    private static List<HomeDatum> modelList;
    private static Context context;
    static int position;

    /**
     * The context is stored before anything can fail. If homeData is null, getData throws inside
     * the try and the exception is dropped, so the static list keeps its previous value, which is
     * null if no earlier adapter set it.
     */
    public MainDataAdapter(Context context, HomeData homeData) {
        try {
            this.context = context;
            this.homeData = homeData;
            modelList = homeData.getData();
        } catch (Exception ignored) {
        }

    }

    @Override
    public MainDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_main_data, parent, false);
        return new MainDataViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MainDataViewHolder holder, final int position) {

        HomeDatum datum = modelList.get(position);
        holder.name.setText(datum.getName());
        // The id view (bill_number) shows the count from the datum's nested data, converted to
        // text.
        holder.id.setText(String.valueOf(datum.getData().getCount()));


        // Even positions are white and odd positions grey: rows 0, 2 and 4 white, rows 1 and 3
        // grey.
        if (position % 2 == 0) {
            holder.linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.linearLayout.setBackgroundColor(Color.parseColor("#e0e0e0"));
        }

        Context itemContext = holder.itemView.getContext();
        // Icon and count colour follow the row index, not the datum's content. Rows 0 and 4 both
        // get ic_yellow1 with yellow1 text. Row 1 sets only the icon and leaves the text colour as
        // it was. Rows 5 and above set neither, so a recycled holder keeps whatever icon and
        // colour its previous row left.
        switch (position) {
            case 0:
                holder.imageView.setImageResource(R.drawable.ic_yellow1);
                holder.id.setTextColor(ContextCompat.getColor(itemContext, R.color.yellow1));
                break;
            case 1:
                holder.imageView.setImageResource(R.drawable.ic_correct);
                break;
            case 2:
                holder.imageView.setImageResource(R.drawable.ic_red);
                holder.id.setTextColor(ContextCompat.getColor(itemContext, R.color.colorRed));
                break;
            case 3:
                holder.imageView.setImageResource(R.drawable.ic_hold);
                holder.id.setTextColor(ContextCompat.getColor(itemContext, R.color.hold));
                break;
            case 4:
                holder.imageView.setImageResource(R.drawable.ic_yellow1);
                holder.id.setTextColor(ContextCompat.getColor(itemContext, R.color.yellow1));
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Any exception while reading the size, such as a list left null by the constructor,
        // yields 0 rows.
        try {
            return modelList.size();
        } catch (Exception e) {
            return 0;
        }

    }

    public static class MainDataViewHolder extends RecyclerView.ViewHolder {

        TextView name, id;
        ImageView imageView;
        LinearLayout linearLayout;

        public MainDataViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.status_name);
            id = itemView.findViewById(R.id.bill_number);
            imageView = itemView.findViewById(R.id.bill_image);
            linearLayout = itemView.findViewById(R.id.bill_layout);

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time so the tap maps to the entry the holder shows now.
                    int position = getAdapterPosition();

                    if (position != RecyclerView.NO_POSITION) {
                        // Entries without any bills open nothing
                        if (modelList.get(position).getData().getCount() == 0) {
                            return;
                        }

                        HomeDatum modelForPosition = modelList.get(position);

                        Bundle args = new Bundle();
                        // The search fragment receives two arguments: the string "main" under
                        // "YourKey" and the tapped HomeDatum under "homeDatum".
                        args.putString("YourKey", "main");
                        args.putParcelable("homeDatum", modelForPosition);
                        HomeActivity.pushFragment(Constants.SEARCH_FRAGMENT, args);
                    }

                }
            });

        }
    }
}
