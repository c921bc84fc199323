/*
 * Backs a list of SortModel rows that arrive already ordered, so rows with the same sort letter
 * sit together. getView shows a row's letter header only when the letter differs from the row
 * above. getPositionForSection lets a letter index jump to the first row whose letter starts with
 * a given char. As the list's scroll listener, onScroll asks a PinnedHeaderListView to refresh its
 * header, and that list then calls configurePinnedHeader and isLastInSection here. The list is
 * held by reference, so changes to it show after notifyDataSetChanged.
 */
package xx.com.sidebar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xx.servicecar.R;

import java.util.List;

import xx.com.sidebar.model.SortModel;
import xx.com.sidebar.widget.PinnedHeaderListView;

/**
 * Letter-sorted names; the first row of each section shows its letter, and scrolling keeps the
 * current section's letter pinned on a PinnedHeaderListView.
 */
public class SortAdapter extends BaseAdapter implements AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {
    private final Context mContext;
    private final List<SortModel> list;

    public SortAdapter(Context mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, so every call below resets both text views and the header's
            // visibility for either case.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.sidebar_item, parent, false);
        }
        SortModel model = list.get(position);
        TextView tvCatalog = (TextView) convertView.findViewById(R.id.tv_catalog);
        // Row 0 starts a section. For example, letters A, A, B show headers on rows 0 and 2 only.
        // The whole letter strings are compared, so "#" and longer labels work too.
        boolean first = position == 0 || !model.getSortLetters().equals(list.get(position - 1).getSortLetters());
        tvCatalog.setVisibility(first ? View.VISIBLE : View.GONE);
        tvCatalog.setText(model.getSortLetters());
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(model.getName());
        return convertView;
    }

    /**
     * 根据首字母获取其第一次出现的位置, -1 when no entry has that letter.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            // Compares the first char of the uppercased letter with section as a char code.
            // Section 'B' (66) matches both "b" and "B".
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isLastInSection(int position) {
        // True when the next row starts a new section. The last row gives false because there is
        // no next row to push the header up.
        return position + 1 < list.size() && !list.get(position).getSortLetters().equals(list.get(position + 1).getSortLetters());
    }

    @Override
    public void configurePinnedHeader(View header, int position) {
        ((TextView) header.findViewById(R.id.tv_catalog)).setText(list.get(position).getSortLetters());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Other list types are ignored. A PinnedHeaderListView lays out its header again for the
        // first visible row.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }
}
