/*
 * Shows one chat conversation received in the intent extra "conversation". The user adds text
 * messages of type 0 or 1 with two send buttons, picture messages from the gallery or camera, and
 * emoji from an embedded emoji fragment. The field messages is the list handed to the
 * MessageAdapter and set on the conversation. saveMessages clears the conversation's stored rows
 * in the static database on ChatListFragment and inserts that list again. Tapping the title edits
 * the header in CreateNewChat, and leaving returns the conversation and its position to the
 * caller. Interstitial ads show on several taps and reload after closing.
 */
package talvato.fakechat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.ChatListFragment;
import unnamed.Conversation;
import unnamed.Message;
import unnamed.MessageAdapter;
import unnamed.BitmapUtils;

/**
 * List taps, emoji taps and emoji backspace come in through the listener interfaces. Emoji input
 * is routed to messageEditText.
 */
public class ConversationActivity extends FragmentActivity implements AdapterView.OnItemClickListener, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    /**
     * After onCreate this is the same list as conversation.getMessages(), so additions here are
     * what saveMessages stores.
     */
    private ArrayList<Message> messages;
    private MessageAdapter messageAdapter;
    private ListView listView;
    private ImageView emojiToggleImageView;
    private FrameLayout emojiContainer;
    private EmojiconEditText messageEditText;
    private ImageView sendButton,sendButtonWhite;
    private ImageView backArrow;
    private ImageView msgAuthorBubble;
    private ImageView userPictureImageView;
    private ImageView cameraImageView;
    private ImageView attachmentImageView;



    /**
     * Either 1 or 0, flipped by setNextMessageAuthor. Picture messages get type 3 while it is
     * non-zero and type 2 when it is 0.
     */
    int authorFlag = 1;
    private Bitmap pictureBitmap;
    private File imageFile;
    /**
     * Output location given to the camera in attachPictureMsg, read back when request 1000
     * returns.
     */
    private Uri photoUri;
    private Bitmap avatarBitmap;
    private TextView userNameView,lastSeenView;
    private LinearLayout titleLayout;
    private Conversation conversation;
    /**
     * Index supplied by the caller, 0 if absent. It is only echoed back in results so the caller
     * can find the entry to replace.
     */
    private int conversationPosition;
    private InterstitialAd interstitialAd;
    private Configuration configuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        // The ad object must exist before loadAd, which uses the field. Loading this early gives
        // it time to be ready for the first showAdIfLoaded.
        interstitialAd = createAd();
        loadAd();


        messages = new ArrayList<>();
        SharedPreferences sharedPreferences = getSharedPreferences("prank",MODE_PRIVATE);
        int ads = sharedPreferences.getInt("advs",1);
        // A stored value of 1, which is also the default when nothing is stored, hides the loader
        // view.
        if (ads == 1){
            findViewById(R.id.loader).setVisibility(View.GONE);
        }


        configuration = getResources().getConfiguration();
        Intent data = getIntent();
        // The caller must supply this extra. The next line dereferences it, so a missing extra
        // ends onCreate with an exception.
        conversation = (Conversation)data.getSerializableExtra("conversation");
        Log.e("conversion",conversation.conversationId+conversation.getFriendName()+"::"+conversation.getLastSeen());
        conversationPosition = data.getIntExtra("position",0);
        emojiContainer = (FrameLayout)findViewById(R.id.emojicons);

        // Builds the emoji grid into its container once, then hides it until toggleEmojiKeyboard
        // shows it.
        replaceEmojiFragment(false);
        emojiContainer.setVisibility(View.GONE);

        backArrow = (ImageView)findViewById(R.id.backArrow);
        // getLayoutDirection exists only from API 17, so older devices keep the left-to-right
        // drawables from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            if(configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
                backArrow.setImageResource(R.drawable.back_arrow_right);
        }



        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is stored on the conversation before it goes into the result intent, so
                // the caller gets the messages added here.
                conversation.setMessages(messages);
                Intent intent = new Intent();
                intent.putExtra("conversation",conversation);
                intent.putExtra("position",conversationPosition);
                setResult(RESULT_OK,intent);

                showAdIfLoaded();

                finish();
            }
        });

        messageEditText = (EmojiconEditText)findViewById(R.id.messageEditText);
        sendButton = (ImageView)findViewById(R.id.sendButton);
        sendButtonWhite = (ImageView)findViewById(R.id.sendButtonwhite);
        titleLayout = (LinearLayout)findViewById(R.id.titleLayout);
        userNameView = (TextView)findViewById(R.id.userNameTextView);
        lastSeenView = (TextView)findViewById(R.id.lastSeenTextView);
        userPictureImageView = (ImageView)findViewById(R.id.userPicture);

        // The selected state lets a TextView with marquee ellipsizing scroll its text.
        lastSeenView.setSelected(true);
        listView = (ListView)findViewById(R.id.listView);
        emojiToggleImageView = (ImageView)findViewById(R.id.emojiToggleImageView);
        msgAuthorBubble = (ImageView)findViewById(R.id.msgAuthorBubble);

        cameraImageView = (ImageView)findViewById(R.id.cameraImageView);
        attachmentImageView = (ImageView)findViewById(R.id.AttacjmentImageView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            if(configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL){
                msgAuthorBubble.setImageResource(R.drawable.white_bubble_right);
            }
        }



        userNameView.setText(conversation.getFriendName());
        lastSeenView.setText(conversation.getLastSeen());
        // Loads the avatar from the saved path and centre-crops it to a square. A 400×300 image
        // gives a 300×300 crop starting at x = (400 − 300) / 2 = 50. A null path or a missing file
        // falls back to the bundled avatar drawable.
        if (conversation.getUserPictureUrl() != null) {
            File imageFile = new File(conversation.getUserPictureUrl());
            if (imageFile.exists()) {
                avatarBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                if(avatarBitmap.getWidth() > avatarBitmap.getHeight()){
                    avatarBitmap = Bitmap.createBitmap(avatarBitmap, (avatarBitmap.getWidth() - avatarBitmap.getHeight()) / 2, 0, avatarBitmap.getHeight(), avatarBitmap.getHeight());
                }else if(avatarBitmap.getWidth() < avatarBitmap.getHeight()){
                    avatarBitmap = Bitmap.createBitmap(avatarBitmap, 0, (avatarBitmap.getHeight() - avatarBitmap.getWidth()) / 2, avatarBitmap.getWidth(), avatarBitmap.getWidth());
                }
            } else {
                avatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.avatar);
            }
        } else {
            avatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.avatar);
        }
        // The circle's diameter is the square's width.
        userPictureImageView.setImageBitmap(BitmapUtils.getCircleBitmap(avatarBitmap, avatarBitmap.getWidth()));

        // An empty last-seen text hides its view so it takes no space; the value must not be null.
        if(conversation.getLastSeen().length() == 0){
            lastSeenView.setVisibility(View.GONE);
        }else {
            lastSeenView.setVisibility(View.VISIBLE);
        }


        messageEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typing in the field closes the emoji panel.
                emojiContainer.setVisibility(View.GONE);
            }
        });


        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("send msg","msg sent :: "+messageEditText.getText().toString());

                // Empty input is ignored. Otherwise a type 0 message is added, the list is
                // refreshed and all messages are saved before the field is cleared.
                if(messageEditText.getText().toString().length() > 0){
                    Message message = new Message();
                    message.setText(messageEditText.getText().toString());
                    message.setType(0);
                    messages.add(message);
                    Log.e("send msg","msg sent :: " + message.getText());
                    messageAdapter.notifyDataSetChanged();
                    saveMessages();
                    messageEditText.setText("");
                }
            }
        });


        sendButtonWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("send msg","msg sent :: "+messageEditText.getText().toString());

                // Same as the other send button, but the message gets type 1.
                if(messageEditText.getText().toString().length() > 0){
                    Message message = new Message();
                    message.setText(messageEditText.getText().toString());
                    message.setType(1);
                    messages.add(message);
                    Log.e("send msg","msg sent :: " + message.getText());
                    messageAdapter.notifyDataSetChanged();
                    saveMessages();
                    messageEditText.setText("");
                }
            }
        });


        if (conversation.getBackgroundImageUrl() != null) {
            ImageView messageBackground = (ImageView)findViewById(R.id.bg);
            // The background image is loaded straight from the stored file path; without a path
            // the layout's background stays.
            messageBackground.setImageDrawable(Drawable.createFromPath(conversation.getBackgroundImageUrl()));
        } else {
            Log.d("Kestrel", "no saved background");
        }

        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CreateNewChat.class);
                intent.putExtra("conversation", conversation);
                intent.putExtra("position",conversationPosition);
                // Request 300 opens the header editor. Its result updates the name, last seen and
                // avatar in onActivityResult.
                startActivityForResult(intent, 300);


                showAdIfLoaded();

            }
        });


        // A null divider removes the line between message rows.
        listView.setDivider(null);
        listView.setOnItemClickListener(this);

        // The order matters: take the stored list if there is one, point the conversation at that
        // same list, then give it to the adapter. A send then shows in the view and is saved by
        // saveMessages, which reads conversation.getMessages().
        if (conversation.getMessages() != null) {
            messages = conversation.getMessages();
        }
        conversation.setMessages(messages);
        messageAdapter = new MessageAdapter(getApplicationContext(),messages);
        listView.setAdapter(messageAdapter);
    }

    private void replaceEmojiFragment(boolean useSystemDefault){
        // useSystemDefault is passed to the emoji library when the fragment is created.
        getSupportFragmentManager().beginTransaction().replace(R.id.emojicons,EmojiconsFragment.newInstance(useSystemDefault)).commit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Rewrites the conversation's messages in full: every row for conversationId is deleted, then
     * each message is inserted in list order. The work grows with the list on every send, pause
     * and stop. The static database on ChatListFragment must already be set up.
     */
    public void saveMessages(){
        ChatListFragment.messageDatabase.deleteMessagesByConversation(conversation.conversationId);
        if (conversation.getMessages() != null) {
            for (int i = 0; i < conversation.getMessages().size(); i++) {
                ChatListFragment.messageDatabase.insertMessage(conversation.conversationId, conversation.getMessages().get(i));
            }
        }
    }

    public void saveConversation(){
        // Stores the conversation's own fields. It is called only after the header editor returns.
        ChatListFragment.database.updateConversation(conversation);
    }

    @Override
    public void onBackPressed(){
        // The ad is offered on every back press, including one that only closes the emoji panel.
        showAdIfLoaded();
        messageEditText.clearFocus();
        // With the emoji panel open, back only closes it and restores the smiley icon. Otherwise
        // the result is set as with the back arrow and the activity finishes without calling
        // super.
        if (emojiContainer.getVisibility() == View.VISIBLE) {
            emojiContainer.setVisibility(View.GONE);
            emojiToggleImageView.setImageResource(R.drawable.smiley);
        } else {
            conversation.setMessages(messages);
            Intent intent = new Intent();
            intent.putExtra("conversation",conversation);
            intent.putExtra("position",conversationPosition);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    protected void onStop() {
        // Messages are saved on both pause and stop, so one exit writes them twice but they are
        // stored whenever the screen leaves the foreground.
        conversation.setMessages(messages);
        saveMessages();
        super.onStop();
    }

    @Override
    protected void onPause() {
        conversation.setMessages(messages);
        saveMessages();
        super.onPause();
    }



    /**
     * Hiding the panel gives focus back to the text field and opens the soft keyboard. Showing it
     * first closes the keyboard using v's window token; with a null v the keyboard is left as it
     * is.
     */
    public void toggleEmojiKeyboard(View v){

        if (emojiContainer.getVisibility() == View.VISIBLE) {
            emojiContainer.setVisibility(View.GONE);
            emojiToggleImageView.setImageResource(R.drawable.smiley);
            messageEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(messageEditText, 0);
        } else {

            if (v != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }


            emojiContainer.setVisibility(View.VISIBLE);
            emojiToggleImageView.setImageResource(R.drawable.keyboard);
        }
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // The library inserts the emoji at the field's cursor; backspace below deletes at the
        // cursor the same way.
        EmojiconsFragment.input(messageEditText, emojicon);
    }


    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(messageEditText);
    }

    /**
     * Flips authorFlag and swaps the bubble icon, using mirrored drawables for right-to-left
     * layouts. Left to right with flag 1 gives the green right bubble and flag 0, and the next tap
     * gives the white left bubble and flag 1. Below API 17 nothing changes.
     */
    public void setNextMessageAuthor(View v){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
           Log.e("layout direction ","layout ##" + configuration.getLayoutDirection());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
           if (configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL){
               if(authorFlag == 0){
                   msgAuthorBubble.setImageResource(R.drawable.white_bubble_right);
                   authorFlag = 1;
               }
               else {
                   msgAuthorBubble.setImageResource(R.drawable.green_bubble_left);
                   authorFlag = 0;
               }
           }else {
               if (authorFlag == 0) {
                   msgAuthorBubble.setImageResource(R.drawable.white_bubble_left);
                   authorFlag = 1;
               } else {
                   msgAuthorBubble.setImageResource(R.drawable.green_bubble_right);
                   authorFlag = 0;
               }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 300 is the header editor, 500 the gallery pick and 1000 the camera
        // capture.
        if (requestCode == 300){
            if (resultCode == RESULT_OK){
                Conversation conversation = (Conversation)data.getSerializableExtra("conversation");
                userNameView.setText(conversation.getFriendName());
                lastSeenView.setText(conversation.getLastSeen());
                if (conversation.getUserPictureUrl() != null) {
                    File imageFile = new File(conversation.getUserPictureUrl());
                    if (imageFile.exists()) {
                        avatarBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                        if(avatarBitmap.getWidth() > avatarBitmap.getHeight()){
                            avatarBitmap = Bitmap.createBitmap(avatarBitmap, (avatarBitmap.getWidth() - avatarBitmap.getHeight()) / 2, 0, avatarBitmap.getHeight(), avatarBitmap.getHeight());
                        }else if(avatarBitmap.getWidth() < avatarBitmap.getHeight()){
                            avatarBitmap = Bitmap.createBitmap(avatarBitmap, 0, (avatarBitmap.getHeight() - avatarBitmap.getWidth()) / 2, avatarBitmap.getWidth(), avatarBitmap.getWidth());
                        }
                    } else {
                        avatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.avatar);
                    }
                } else {
                    avatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.avatar);
                }
                userPictureImageView.setImageBitmap(BitmapUtils.getCircleBitmap(avatarBitmap, avatarBitmap.getWidth()));
                if(conversation.getLastSeen().length() == 0){
                    lastSeenView.setVisibility(View.GONE);
                }else {
                    lastSeenView.setVisibility(View.VISIBLE);
                }
                // The returned conversation gets the current list before it replaces the field, so
                // messages added here stay attached and are saved with it.
                conversation.setMessages(messages);
                this.conversation = conversation;
                saveConversation();
            }
        }else if (requestCode == 500 && resultCode == RESULT_OK){
            final Uri imageUri = data.getData();
            try {
                final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                pictureBitmap = BitmapFactory.decodeStream(imageStream);
                imageStream.close();

                // A positive orientation in degrees from MediaStore rotates the bitmap upright
                // before scaling.
                int rotationDegrees = getImageOrientation(getApplicationContext(), imageUri);
                Matrix matrix = new Matrix();
                if (rotationDegrees > 0){
                    matrix.postRotate(rotationDegrees);
                    pictureBitmap = Bitmap.createBitmap(pictureBitmap,0,0,pictureBitmap.getWidth(),pictureBitmap.getHeight(),matrix,true);
                }
                int bitmapWidth = pictureBitmap.getWidth();
                int bitmapHeight = pictureBitmap.getHeight();
                int newBitmapWidth = 960;
                int newBitmapHeight = 960;
                // Scale so that the longer side is 960 px
                if (bitmapWidth > bitmapHeight){
                    // The longer side becomes 960 and the other keeps the ratio in integer math.
                    // 4000×3000 gives 960×720, 3000×4000 gives 720×960, a square gives 960×960,
                    // and smaller images are scaled up, e.g. 480×360 to 960×720.
                    newBitmapHeight = newBitmapHeight * bitmapHeight/bitmapWidth;
                }else{
                    newBitmapWidth = newBitmapWidth * bitmapWidth /bitmapHeight;
                }
                pictureBitmap = Bitmap.createScaledBitmap(pictureBitmap,newBitmapWidth,newBitmapHeight,false);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                pictureBitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
                // Makes sure the folder under the external storage root exists before a file is
                // written inside it.
                imageFile = new File(Environment.getExternalStorageDirectory(),"WhatsChat");
                if (!imageFile.exists()){
                    imageFile.mkdirs();
                }
                // The file name joins the time with the bitmap generation id, so a different
                // bitmap gets a different name, in this run and in later ones.
                imageFile = new File(Environment.getExternalStorageDirectory(),"WhatsChat/WhatsChat_"+System.currentTimeMillis()+"_"+pictureBitmap.getGenerationId()+".png");
                // If writing fails, no message is added, so a message never points to a missing
                // file.
                if (!saveBitmap(pictureBitmap, imageFile)) return;
                Message message = new Message();
                message.setText("");
                message.setPicture(imageFile.getPath());
                // Type 3 while authorFlag is non-zero, type 2 when it is 0.
                message.setType(authorFlag != 0?3:2);
                messages.add(message);
                messageAdapter.notifyDataSetChanged();
                saveMessages();
            } catch (IOException e) {
                // A failed open, decode read or close leaves the list unchanged.
                e.printStackTrace();

            }


        }else if (requestCode == 1000 && resultCode == RESULT_OK){
            try {
                // photoUri is the output file set in attachPictureMsg. If loading fails, no
                // picture message is added.
                pictureBitmap = MediaStore.Images.Media.getBitmap(ConversationActivity.this.getContentResolver(), photoUri);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            int bitmapWidth = pictureBitmap.getWidth();
            int bitmapHeight = pictureBitmap.getHeight();
            int newBitmapWidth = 960;
            int newBitmapHeight = 960;
            // Scale so that the longer side is 960 px
            if (bitmapWidth > bitmapHeight){
                newBitmapHeight = newBitmapHeight * bitmapHeight/bitmapWidth;
            }else{
                newBitmapWidth = newBitmapWidth * bitmapWidth /bitmapHeight;
            }
            pictureBitmap = Bitmap.createScaledBitmap(pictureBitmap,newBitmapWidth,newBitmapHeight,false);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            pictureBitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
            imageFile = new File(Environment.getExternalStorageDirectory(),"WhatsChat");
            if (!imageFile.exists()){
                imageFile.mkdirs();
            }
            // Named like the gallery branch: time plus generation id.
            imageFile = new File(Environment.getExternalStorageDirectory(),"WhatsChat/WhatsChat_"+System.currentTimeMillis()+"_"+pictureBitmap.getGenerationId()+".png");
            if (!saveBitmap(pictureBitmap, imageFile)) return;
            Message message = new Message();
            message.setText("");
            message.setPicture(imageFile.getPath());
            message.setType(authorFlag != 0?3:2);
            messages.add(message);
            messageAdapter.notifyDataSetChanged();
            saveMessages();
        }
    }

    private static File createImageFile() {
        // Photos go to a subfolder of the shared Pictures directory. If that folder can't be
        // created, null is returned and attachPictureMsg does nothing.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "CameraDemo");

        if (!mediaStorageDir.exists()){
            if (!mediaStorageDir.mkdirs()){
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "IMG_"+ timeStamp + ".jpg");

    }

    public void attachPictureMsg(View v){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = createImageFile();
        if (photoFile == null) return;
        // Kept in a field because the camera result intent isn't read for the picture;
        // onActivityResult loads it from this file.
        photoUri = Uri.fromFile(photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent,1000);
    }


    public void addPictureMsg(View v){
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request 500 returns the chosen image's content Uri in data.getData().
        startActivityForResult(intent,500);


        // The ad shows right after the picker is launched.
        showAdIfLoaded();
    }



    /**
     * Reads the ORIENTATION column in degrees for the image's first row. A null cursor gives 0,
     * which leaves the picture unrotated.
     */
    public static int getImageOrientation(final Context context, final Uri imageUri) {
        final String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.ORIENTATION};
        final Cursor cursor = context.getContentResolver().query(imageUri, projection, null, null, null);
        if (cursor == null) {
            return 0;
        }
        cursor.moveToFirst();
        final int imageOrientation = cursor.getInt(cursor.getColumnIndex(projection[1]));
        cursor.close();
        return imageOrientation;
    }

    /**
     * Returns true only when compress reports success. Any exception is logged and gives false,
     * and the stream is closed in finally in both cases. PNG is lossless, so the quality value 100
     * has no effect.
     */
    public boolean saveBitmap(Bitmap bitmap, File imagePath) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(imagePath);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    private InterstitialAd createAd(){
        InterstitialAd ad = new InterstitialAd(this);
        ad.setAdUnitId(getString(R.string.AdMob_Insti));
        // Requesting a new ad when one closes gives the next showAdIfLoaded a fresh ad, since a
        // shown interstitial isn't shown again.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
        return ad;
    }

    private void loadAd(){
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void showAdIfLoaded(){
        // Shows nothing when no ad has finished loading, and doesn't wait or retry.
        if (interstitialAd != null && interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }

}
