package xx.com.sidebar.model;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转换成拼音
 */
public class CharacterParser {
    private static final CharacterParser instance = new CharacterParser();
    /** Readings pinyin4j puts second, for names on the city and brand lists (重庆, 长安, 长城, 厦门). */
    private static final String[][] WORDS = {{"重庆", "chongqing"}, {"厦门", "xiamen"}, {"长", "chang"}};
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * Lowercase toneless pinyin of every Chinese character (its first reading), other characters
     * kept as they are: "北京" gives "beijing", "DAF卡车" gives "DAFkache", "重庆" gives "chongqing".
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        next:
        for (int i = 0; i < chs.length(); i++) {
            for (String[] word : WORDS) {
                if (chs.startsWith(word[0], i)) {
                    buffer.append(word[1]);
                    i += word[0].length() - 1;
                    continue next;
                }
            }
            char c = chs.charAt(i);
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyin != null && pinyin.length > 0) {
                buffer.append(pinyin[0]);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
