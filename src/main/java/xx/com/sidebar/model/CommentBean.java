/*
 * Serializable model for a named item that can nest province and city entries of its own type and
 * carry file lists. It supplies its name as the label text a picker displays.
 */
package xx.com.sidebar.model;

import com.xx.optionsview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable,IPickerViewData {
    public long id;
    public String name;
    public List<FileBean> fileStorageList;
    public String code;
    public double expectedPrice;
    public CommentBean organizationProvince;
    public CommentBean organizationCity;

    public String relativeName;
    public String telephone;
    public String displayName;
    public boolean isSelect;

    public CommentBean(String name) {
        this.name = name;
    }

    public CommentBean(long id,String name) {
        this.id = id;
        this.name = name;
    }

    public CommentBean() {

    }

    /**
     * Returns null when the no-argument constructor was used and name was never set.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
