/*
 * Lists brand entries with their round logos and shows a letter heading wherever the letter
 * changes from the row before, so entries with the same letter must be next to each other. The
 * same adapter answers the pinned-header list's questions about section ends and header text. When
 * registered as a scroll listener, it tells such a list which row is on top. getPositionForSection
 * lets a letter index jump to the first row for a letter.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.util.BaseUtil;

import java.util.List;

import xx.com.sidebar.model.CommentBean;
import xx.com.sidebar.model.SortModel;
import xx.com.sidebar.widget.PinnedHeaderListView;

/**
 * Letter-sorted truck brands with their logos; the first row of each section shows its letter, and
 * scrolling keeps the current letter pinned when the list has a pinned header.
 */
public class SortCarAdapter extends EasyAdapter<SortModel> implements AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {
    private Context context;

    public SortCarAdapter(Context context, List<SortModel> mList) {
        super(context, mList);
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_sort_car, parent, false);
        }
        List<SortModel> list = getList();
        SortModel model = list.get(position);
        TextView tvCatalog = (TextView) convertView.findViewById(R.id.tv_catalog);
        // A heading shows at position 0 or wherever the letter differs from the previous row; for
        // example, letters A, A, B show headings on rows 0 and 2 only.
        boolean first = position == 0 || !model.getSortLetters().equals(list.get(position - 1).getSortLetters());
        tvCatalog.setVisibility(first ? View.VISIBLE : View.GONE);
        tvCatalog.setText(model.getSortLetters());
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(model.getName());
        CommentBean brand = model.commentBean;
        // The logo is the first stored file of the entry's brand, or an empty path when the brand
        // or its files are missing.
        String logo = brand != null && brand.fileStorageList != null && brand.fileStorageList.size() > 0 ? brand.fileStorageList.get(0).path : "";
        BaseUtil.loadRoundCarImage(context, logo, (ImageView) convertView.findViewById(R.id.iv_logo));
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }

    /**
     * 根据首字母获取其第一次出现的位置, -1 when no entry has that letter.
     */
    public int getPositionForSection(int section) {
        List<SortModel> list = getList();
        for (int i = 0; i < list.size(); i++) {
            // The upper-cased first character is compared with section as a character code, so a
            // section value of B matches entries whose letters start with b or B.
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isLastInSection(int position) {
        List<SortModel> list = getList();
        // True when the next row has a different letter; with letters A, A, B, position 1 gives
        // true and position 0 gives false.
        return position + 1 < list.size() && !list.get(position).getSortLetters().equals(list.get(position + 1).getSortLetters());
    }

    @Override
    public void configurePinnedHeader(View header, int position) {
        ((TextView) header.findViewById(R.id.tv_catalog)).setText(getList().get(position).getSortLetters());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView has its header set from the first visible row; any other
        // list is left alone.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }
}
