/*
 * Holds one chat message: its text, an optional picture path, a time string, a type from 0 to 3
 * that picks the bubble layout in MessageAdapter, and a read status that picks the tick icon. The
 * constructor stamps the current time, and MessageDatabase overwrites that stamp with the stored
 * value when loading.
 */
package unnamed;

import java.io.Serializable;
import java.util.Calendar;

public class Message implements Serializable {

    private String text;
    private int type = 0;
    private String time;
    private String picture;
    private int readStatus = 0;

    /**
     * Calendar.HOUR is the 12-hour field, running 0 to 11, so 3:05 PM becomes "03:05" and 12:30
     * becomes "00:30"; both parts are padded to two digits.
     */
    public Message() {
        Calendar c = Calendar.getInstance();
        int hours = c.get(Calendar.HOUR);
        int min = c.get(Calendar.MINUTE);
        String h = hours + "";
        String m = min + "";
        if (hours < 10)
            h = "0" + h;
        if (min < 10)
            m = "0" + m;
        time = h + ":" + m;
    }

    public String getText() {
        return text;
    }

    String getTime() {
        return time;
    }

    int getType() {
        return type;
    }

    int getReadStatus() {
        return readStatus;
    }

    String getPicture() {
        return picture;
    }

    public void setText(String text) {
        this.text = text;
    }

    void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
