/*
 * Draws each conversation as a row with the contact name, the last message text and a round
 * avatar. The avatar comes from the file at userPictureUrl when that file exists, cropped to a
 * centred square; otherwise it comes from the default drawable. Either bitmap is then passed to
 * BitmapUtils.getCircleBitmap along with its side length. The adapter reads the same list that
 * ChatListFragment changes, so those changes appear after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import talvato.fakechat.R;

public class ConversationListAdapter extends ArrayAdapter<Conversation> {

    private ArrayList<Conversation> conversations;

    public ConversationListAdapter(Context context, ArrayList<Conversation> conversations) {
        super(context, 0, conversations);
        this.conversations = conversations;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycle existing view if passed as parameter
        View listItemView = convertView;
        // Inflates a new row only when the list has no recycled row to reuse.
        if (listItemView == null) {
            listItemView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.activity_main_row, parent, false);
        }

        // Get the data item for this position
        Conversation conversation = conversations.get(position);
        Log.e("conversion", "conversion##" + conversation.getLastMessageText());
        TextView titleView = (TextView) listItemView.findViewById(R.id.textView);
        TextView subtitleView = (TextView) listItemView.findViewById(R.id.textView2);
        ImageView iconView = (ImageView) listItemView.findViewById(R.id.imageView);

        titleView.setText(conversation.getFriendName());
        subtitleView.setText(conversation.getLastMessageText());
        iconView.setImageResource(R.drawable.avatar);

        Bitmap avatarBitmap;
        if (conversation.getUserPictureUrl() != null) {
            File imgFile = new File(conversation.getUserPictureUrl());
            if (imgFile.exists()) {
                // Crop the picture to a centered square
                Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                // Trims the longer side evenly from both ends. For an 800×600 image, left = (800 −
                // 600) / 2 = 100, giving a 600×600 square that starts at x = 100; a 400×700 image
                // gets top = 150 and a 400×400 square.
                int top = 0, left = 0;
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    left = (bitmap.getWidth() - bitmap.getHeight()) / 2;
                    avatarBitmap = Bitmap.createBitmap(bitmap, left, top, bitmap.getHeight(), bitmap.getHeight());
                } else if (bitmap.getWidth() < bitmap.getHeight()) {
                    top = (bitmap.getHeight() - bitmap.getWidth()) / 2;
                    avatarBitmap = Bitmap.createBitmap(bitmap, left, top, bitmap.getWidth(), bitmap.getWidth());
                } else {
                    // The image is already square, so it is used as is.
                    avatarBitmap = bitmap;
                }
            } else {
                // A recorded path whose file no longer exists falls back to the default avatar.
                avatarBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.avatar);
            }
        } else {
            avatarBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.avatar);
        }

        iconView.setImageBitmap(BitmapUtils.getCircleBitmap(avatarBitmap, avatarBitmap.getWidth()));

        return listItemView;
    }

}
