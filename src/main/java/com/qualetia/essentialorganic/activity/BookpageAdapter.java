/*
 * Binds bookmarked pages to grid cells for BookmarkPagesActivity, which it requires as its context
 * because its click handlers cast to it. Each cell shows a one-based page number. The delete icon
 * removes the bookmark and reloads the list, and a tap on the cell stores the page in the
 * "mysession" preferences and closes the list. PDFView_Activity reads the stored page back once
 * the list returns.
 */
package com.qualetia.essentialorganic.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.essentialorganic.R;
import com.qualetia.essentialorganic.model.BookmarkPageModel;

import java.util.List;

public class BookpageAdapter extends RecyclerView.Adapter<BookpageAdapter.ViewHolder> {
    List<BookmarkPageModel> BqList;
    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public BookpageAdapter(Context context, List<BookmarkPageModel> bqList) {
        this.context = context;
        BqList = bqList;
        // Same "mysession" file PDFView_Activity reads; the editor is made once and reused for
        // every tap.
        preferences = context.getSharedPreferences("mysession", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    @NonNull
    @Override
    public BookpageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v  = inflater.inflate(R.layout.bookpage_lay,parent,false);
        return new BookpageAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BookpageAdapter.ViewHolder holder, int position) {
        final BookmarkPageModel model = BqList.get(position);
        // Pages are stored zero-based, so stored page 0 shows as "1".
        holder.pageno.setText(""+(model.getPageno()+1));
        // The delete runs before getdata, so the reload reflects the removal.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BookmarkPagesActivity) context).deletePage(model.getId());
                ((BookmarkPagesActivity) context).getdata();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // apply updates the in-memory preferences at once, so the value can be read when
                // the caller handles the result after loadPage finishes this activity.
                editor.putInt("prefpageno", model.getPageno());
                editor.apply();
                ((BookmarkPagesActivity) context).loadPage();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list that getdata clears and refills.
        return BqList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView pageno;
        ImageView delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pageno = itemView.findViewById(R.id.pageno);
            delete = itemView.findViewById(R.id.delete);
        }
    }
}
