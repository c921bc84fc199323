/*
 * Shows a pinyin-sorted list of vehicle brands with pinned letter headers and sends a tapped brand
 * to MainActivity. refreshUI turns each CommentBean into a SortModel with a sort letter, sorts the
 * models, rotates the last entry to the front, then builds the SortCarAdapter that both the
 * sidebar lookup and the click handler rely on. The adapter and SourceDateList are shared fields,
 * so these listeners read whatever the latest refresh stored.
 */
package com.xx.servicecar.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.xx.servicecar.R;
import com.xx.servicecar.activity.MainActivity;
import com.xx.servicecar.adapter.SortCarAdapter;
import com.xx.servicecar.db.DBManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xx.com.sidebar.model.CharacterParser;
import xx.com.sidebar.model.CommentBean;
import xx.com.sidebar.model.PinyinComparator;
import xx.com.sidebar.model.SortModel;
import xx.com.sidebar.widget.PinnedHeaderListView;
import xx.com.sidebar.widget.SideBar;

public class HomeCarTypeViewHolder extends RecyclerView.ViewHolder implements OnItemClickListener {
    private Context context;
    private TextView name;
    private PinnedHeaderListView listView;
    private SideBar sidebar;
    private CharacterParser characterParser;
    private List<SortModel> SourceDateList;
    private PinyinComparator pinyinComparator;
    private SortCarAdapter adapter;

    public HomeCarTypeViewHolder(View itemView, Context context){
        super(itemView);
        this.context = context;
        name = (TextView)itemView.findViewById(R.id.tv_title_name);
        listView = (PinnedHeaderListView)itemView.findViewById(R.id.pinnedHeaderListView);
        sidebar = (SideBar)itemView.findViewById(R.id.sidebar);
        // The sidebar starts hidden, although refreshUI still wires its letter listener.
        sidebar.setVisibility(View.GONE);
    }

    public void refreshUI(List<CommentBean> mainBean){
        // The title is set even when the early return below skips the list.
        name.setText("品牌");
        if (mainBean == null || mainBean.size() == 0){
            return;
        }
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }

            }
        });
        SourceDateList = filledData(mainBean);
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        // With more than one entry, the last sorted model moves to the front: [x, y, z] becomes
        // [z, x, y].
        if(SourceDateList!=null&&SourceDateList.size()>1) {
            SourceDateList.add(0, SourceDateList.get(SourceDateList.size() - 1));
            SourceDateList.remove(SourceDateList.size() - 1);
        }
        adapter = new SortCarAdapter(context, SourceDateList);
        listView.setExpanded(true);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Two DBManager flags are set before MainActivity opens with jumpToMain 1 and the
                // brand's name and id.
                DBManager.getInstance(context).isClearBrandId(false);
                DBManager.getInstance(context).isRefresh(true);
                // The click index reads SourceDateList, so it follows the rotated order the
                // adapter was given.
                context.startActivity(new Intent(context, MainActivity.class).putExtra("jumpToMain",1).putExtra("vehicleBrandName",SourceDateList.get(i).commentBean.name).putExtra("vehicleBrandId",SourceDateList.get(i).commentBean.id));
            }
        });
    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(List<CommentBean> date) {
        // Builds one SortModel per brand, keeping the source bean for the click handler.
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).name);
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).name);
            // The first pinyin character, upper-cased, becomes the sort key, so getSelling must
            // return at least one character for each name.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            sortModel.commentBean = date.get(i);
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                // When that key is not a Latin letter, the model's name drops its first character
                // and the brand goes under "#".
                sortModel.setName(date.get(i).name.substring(1, date.get(i).name.length()));
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    @Override
    public void onItemClick(int position) {

    }
}
