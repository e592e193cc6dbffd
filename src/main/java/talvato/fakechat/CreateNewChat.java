/*
 * Edits a Conversation received in the starting intent and hands it back as the activity result.
 * onCreate fills the name, last-seen and picture views from it. Tapping the picture starts a
 * gallery pick under request code 200, and onActivityResult keeps the chosen Uri in pictureUri and
 * previews it. Nothing is written into the conversation until Save: it copies both texts in,
 * copies a picked picture into app storage through copyPicture, and finishes with RESULT_OK, the
 * conversation and the unchanged position.
 */
package talvato.fakechat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.Conversation;

/**
 * Edits the friend of a conversation: name, last-seen line and picture. Saving hands the
 * conversation and its list position back to the chat screen.
 */
public class CreateNewChat extends Activity {
    /**
     * Read from an intent extra, so edits reach the caller only through the result intent that
     * Save builds.
     */
    private Conversation conversation;
    /**
     * Defaults to 0 when the extra is absent, and is put back unchanged into the result.
     */
    private int conversationPosition;
    private EditText nameEditText, lastSeenEditText;
    private ImageView pictureImageView;
    /**
     * Stays null until a pick returns a Uri; Save copies a picture only when it is set.
     */
    private Uri pictureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_chat);
        conversation = (Conversation) getIntent().getSerializableExtra("conversation");
        conversationPosition = getIntent().getIntExtra("position", 0);
        nameEditText = (EditText) findViewById(R.id.nameEditText);
        lastSeenEditText = (EditText) findViewById(R.id.lastSeenEditText);
        pictureImageView = (ImageView) findViewById(R.id.pictureImageView);
        nameEditText.setText(conversation.getFriendName());
        lastSeenEditText.setText(conversation.getLastSeen());
        // Decodes only when a path is stored and that file still exists; otherwise the layout's
        // own image stays.
        if (conversation.getUserPictureUrl() != null && new File(conversation.getUserPictureUrl()).exists()) {
            pictureImageView.setImageBitmap(BitmapFactory.decodeFile(conversation.getUserPictureUrl()));
        }

        pictureImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // Must match the 200 checked in onActivityResult, or the pick is ignored.
                startActivityForResult(intent, 200);
            }
        });

        findViewById(R.id.saveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conversation.setFriendName(nameEditText.getText().toString());
                conversation.setLastSeen(lastSeenEditText.getText().toString());
                if (pictureUri != null) {
                    // The picked picture is kept as a copy in the app's own storage; deleting the
                    // conversation deletes this file.
                    File pictureFile = new File(getFilesDir(), "friend_" + conversation.conversationId);
                    // The file name comes from conversationId, so id 7 gives friend_7 and saving
                    // again overwrites that same file; if the copy fails, the earlier picture path
                    // is kept.
                    if (copyPicture(pictureUri, pictureFile)) {
                        conversation.setUserPictureUrl(pictureFile.getAbsolutePath());
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("conversation", conversation);
                intent.putExtra("position", conversationPosition);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Stored before the preview is read, so a preview that throws still leaves the Uri for
            // Save to copy.
            pictureUri = data.getData();
            try (InputStream in = getContentResolver().openInputStream(pictureUri)) {
                pictureImageView.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean copyPicture(Uri uri, File file) {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            // Reached only after the whole stream is copied; if closing either stream then throws,
            // the catch turns the result into false.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
