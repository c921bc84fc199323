package xx.com.sidebar.model;

import java.util.Comparator;

/**
 * Orders by section letter, A to Z; sections that are not a single letter A-Z ("#", "全国")
 * come after all letters.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = !o1.getSortLetters().matches("[A-Z]");
        boolean other2 = !o2.getSortLetters().matches("[A-Z]");
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
