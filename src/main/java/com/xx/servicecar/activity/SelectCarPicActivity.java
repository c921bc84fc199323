/*
 * Shows a grid of car photo paths received from the launching intent. Unless opened in detail
 * mode, it lets the user add photos through a multi-image selector, delete them and save. The
 * paths and fileIds lists arrive together and are kept index-aligned: a delete removes the same
 * position from both and appends the removed id to truckBaseOriginalFileIds. Saving, and every
 * delete, hand all three back to the caller as the activity result under the same extra keys they
 * arrived with. Tapping a photo opens ImagePlayActivity at that position.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.adapter.pic.PicUploadAdapter;
import com.xx.servicecar.selectphoto.PermissionsResultListener;
import com.xx.servicecar.util.AppConstants;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

import xx.com.sidebar.model.FileBean;

public class SelectCarPicActivity extends BaseActivity {
    @BindView(R.id.gv_pic)
    GridView gvPic;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.load_error)
    LinearLayout loadError;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    private PicUploadAdapter mPicUploadAdapter;
    /**
     * Request code that onActivityResult matches to recognise the selector's reply.
     */
    static final int REQUEST_PICK_PICTURE = 2;
    private ArrayList<String> pathes = new ArrayList<>();
    private ArrayList<String> fileIds = new ArrayList<>();
    /**
     * Comma-terminated list of removed ids: removing ids "a" and then "b" from "" gives "a,b,". It
     * is reset to "" when the intent carries no such extra, so the concatenation in reMoveId never
     * starts from null.
     */
    private String truckBaseOriginalFileIds = "";

    private boolean isDetail;//是否从详情过来
    FileBean fileBean = new FileBean();

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_pic);
        ButterKnife.bind(this);
        setTitle(R.string.title_car_pic);
        // Detail mode is read-only: the add icon and the "保存" save text stay hidden, and no pick
        // listener is attached below.
        isDetail = getIntent().getBooleanExtra("isDetail", false);
        if (!isDetail) {
            ivAdd.setVisibility(View.VISIBLE);
            setVisibelRightTv("保存");
        }
        pathes = getIntent().getStringArrayListExtra("paths");
        fileIds = getIntent().getStringArrayListExtra("fileIds");
        truckBaseOriginalFileIds = getIntent().getStringExtra("truckBaseOriginalFileIds");
        if (truckBaseOriginalFileIds == null) {
            truckBaseOriginalFileIds = "";
        }

        performRequestPermissions(AppConstants.FORCE_REQUIRE_PERMISSIONS, 100, new PermissionsResultListener() {
            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onPermissionDenied() {
            }
        });

        mPicUploadAdapter = new PicUploadAdapter(this, pathes);
        // 20 matches count(20) in the selector call, so the grid and the picker share the same
        // limit.
        mPicUploadAdapter.setMaxPicCount(20);
        mPicUploadAdapter.setSelectCarPicActivity(this);
        mPicUploadAdapter.setDetail(isDetail);
        gvPic.setOnItemClickListener((parent, view, position, id) -> {
            // The list is assigned at tap time because onActivityResult can replace pathes with a
            // different list object.
            fileBean.fileBeanList = pathes;
            startActivity(new Intent(SelectCarPicActivity.this, ImagePlayActivity.class).
                    putExtra("position", position).putExtra("fileBean", fileBean));
        });

        if (!isDetail) {
            mPicUploadAdapter.setPickListener(new PicUploadAdapter.PickListener() {
                @Override
                public void onPickPicture(int left) {
                }

                @Override
                public void onDeletePic() {
                }
            });
        }
        gvPic.setAdapter(mPicUploadAdapter);

        // An empty list shows the load_error panel with an add-photo prompt in place of the grid.
        if (pathes.size() == 0) {
            loadError.setVisibility(View.VISIBLE);
            gvPic.setVisibility(View.GONE);
            hintTv.setText("请添加图片");
        } else {
            gvPic.setVisibility(View.VISIBLE);
            loadError.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_add, R.id.tv_title_Right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // origin(pathes) pre-selects the current photos, so the selector returns the whole
                // new selection rather than only the additions; the reply arrives in
                // onActivityResult under REQUEST_PICK_PICTURE.
                MultiImageSelector.create()
                        .showCamera(true)
                        .multi()
                        .origin(pathes)
                        .count(20)
                        .start(SelectCarPicActivity.this, REQUEST_PICK_PICTURE);
                break;
            case R.id.tv_title_Right:
                // Save returns the current state under the same extra keys the caller passed in,
                // then closes the screen.
                Intent intent = new Intent();
                intent.putExtra("truckBaseOriginalFileIds", truckBaseOriginalFileIds);
                intent.putStringArrayListExtra("paths", pathes);
                intent.putStringArrayListExtra("fileIds", fileIds);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_PICTURE:
                    // The returned list replaces pathes outright and reaches the adapter through
                    // setList; an empty selection hides the grid instead.
                    pathes = data.getStringArrayListExtra("select_result");
                    if (mPicUploadAdapter != null) {
                        if (pathes.size() > 0) {
                            loadError.setVisibility(View.GONE);
                            gvPic.setVisibility(View.VISIBLE);
                            mPicUploadAdapter.setList(pathes);
                        } else {
                            loadError.setVisibility(View.VISIBLE);
                            gvPic.setVisibility(View.GONE);
                        }
                    } else {
                        loadError.setVisibility(View.VISIBLE);
                        gvPic.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    //删除
    public void reMoveId(int position) {
        // The position comes from the grid, and fileIds.remove returns the removed id, which is
        // appended with a trailing comma. Both lists must hold that index, or ArrayList.remove
        // throws IndexOutOfBoundsException.
        truckBaseOriginalFileIds = truckBaseOriginalFileIds + fileIds.remove(position) + ",";
        pathes.remove(position);
        mPicUploadAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra("truckBaseOriginalFileIds", truckBaseOriginalFileIds);
        intent.putStringArrayListExtra("paths", pathes);
        intent.putStringArrayListExtra("fileIds", fileIds);
        // The result is set without finishing, so leaving the screen after a delete still reports
        // the removals. A later save replaces this result with the same extras.
        setResult(RESULT_OK, intent);
    }
}
