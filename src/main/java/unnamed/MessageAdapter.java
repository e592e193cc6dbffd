/*
 * Renders a conversation's messages as bubbles in four layouts chosen by message type: 0 is user
 * text, 1 friend text, 2 user picture and 3 friend picture. Each bind compares the message with
 * the one before it, treating a picture and text from the same side alike, and adds a top gap and
 * a corner image where the sender changes. Text bubbles show enlarged emoji, and user text also
 * shows a tick icon taken from the read status. Any message with a picture path shows that image.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;

import talvato.fakechat.R;

public class MessageAdapter extends ArrayAdapter {

    private ArrayList<Message> messages;
    private Context context;

    /**
     * Returns the Message itself, the same object getMessage returns.
     */
    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    public MessageAdapter(Context context, ArrayList<Message> messages) {

        super(context, 0, messages);

        this.context = context;
        this.messages = messages;
    }

    public Message getMessage(int position) {
        return messages.get(position);
    }

    @Override
    public int getViewTypeCount() {

        // Matches the four types handled in getView. getItemViewType passes the message type
        // straight through, so every message type must be between 0 and 3.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {

        return messages.get(position).getType();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Get the data item for this position
        Message message = getMessage(position);
        int type = getItemViewType(position);

        // A recycled view already has the right layout, because the list reuses views only within
        // the same view type.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if(type==0){
                convertView = inflater.inflate(R.layout.conversation_user, parent, false);
            }else if(type==1){
                convertView = inflater.inflate(R.layout.conversation_friend, parent, false);
            } else if(type==2) {
                convertView = inflater.inflate(R.layout.conversation_user_picture, parent, false);
            }else if(type==3) {
                convertView = inflater.inflate(R.layout.conversation_friend_picture, parent, false);
            }
        }

        ImageView iv_corner = (ImageView) convertView.findViewById(R.id.corner);
        // Padding and the corner are reset on every bind because recycled views keep the previous
        // message's settings.
        convertView.setPadding(0, 0, 0, 0);
        iv_corner.setVisibility(View.GONE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // In right-to-left layouts, user bubbles (types 0 and 2) get the green left corner and
            // friend bubbles get the white right corner.
            if(context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                if(message.getType()==0 || message.getType()==2) {
                    iv_corner.setImageResource(R.drawable.green_corner_left);
                } else {
                    iv_corner.setImageResource(R.drawable.white_corner_right);
                }
            }
        }

        // The first message gets a 50 px top gap and a visible corner.
        if(position==0) {
            convertView.setPadding(0, 50, 0, 0);
            iv_corner.setVisibility(View.VISIBLE);
        } else {
            // Types 2 and 3 fold into 0 and 1 so that only the side counts. For example, user text
            // (0) after a user picture (2) gets no gap, while friend text (1) after user text (0)
            // gets a 10 px gap and a corner.
            int lastType = getMessage(position-1).getType();
            if(lastType==2) {
                lastType = 0;
            }
            if(lastType==3) {
                lastType = 1;
            }

            int currentType = message.getType();
            if(currentType==2) {
                currentType = 0;
            }
            if(currentType==3) {
                currentType = 1;
            }

            if(currentType!=lastType) {
                convertView.setPadding(0, 10, 0, 0);
                iv_corner.setVisibility(View.VISIBLE);
            }
        }

        // Only types 0 and 1 have a text view.
        if (type <= 1) {

            EmojiconTextView msgTextView = (EmojiconTextView) convertView.findViewById(R.id.msgTextView);

            // Emoji are drawn at 1.5 times the text size.
            msgTextView.setEmojiconSize((int)(msgTextView.getTextSize()*1.5));
            msgTextView.setText(message.getText());

            if (message.getType() == 0) {
                ImageView readStatus = (ImageView) convertView.findViewById(R.id.readStatus);

                // 0 shows one gray tick, 1 two gray ticks and 2 two blue ticks; any other value
                // leaves the icon unchanged.
                switch (message.getReadStatus()) {
                    case 0:
                        readStatus.setImageResource(R.drawable.v_1_gray);
                        break;
                    case 1:
                        readStatus.setImageResource(R.drawable.v_2_gray);
                        break;
                    case 2:
                        readStatus.setImageResource(R.drawable.v_2_blues);
                        break;
                    default:
                        break;

                }
            }
        }

        ImageView msgPicture = (ImageView) convertView.findViewById(R.id.msgPicture);
        // Loads the picture straight from the stored file path.
        if (message.getPicture() != null) {
            msgPicture.setImageDrawable(Drawable.createFromPath(message.getPicture()));
            msgPicture.setVisibility(View.VISIBLE);
        }

        TextView tvTime = (TextView) convertView.findViewById(R.id.timeTextView);
        tvTime.setText(message.getTime());

        // Return the completed view to render on screen
        return convertView;
    }

}
