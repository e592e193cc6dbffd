/*
 * Lists the stored conversations and lets the user create, open and delete them, keeping the list
 * in step with the two databases. On start it fills the static context and the two database
 * singletons, which Conversation's constructor and ConversationDatabase read back through this
 * class. It then loads every conversation with its messages into one list that it shares with the
 * adapter. Opening or adding a row starts ConversationActivity with request code 99 and the row's
 * index, and onActivityResult puts the returned Conversation back at that index. An interstitial
 * ad is preloaded, shown after each open and reloaded after it closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

import talvato.fakechat.ConversationActivity;
import talvato.fakechat.R;

public class ChatListFragment extends Fragment {

    /**
     * Set in onCreateView and used by the click handlers and createConversation.
     */
    public static ConversationDatabase database;
    /**
     * ConversationDatabase reads this when it loads or inserts a conversation's messages, so it
     * must be set before either call.
     */
    public static MessageDatabase messageDatabase;
    /**
     * The adapter is backed by this same list object, so every add, remove or replace here is
     * followed by notifyDataSetChanged to redraw the rows.
     */
    ArrayList<Conversation> conversations;
    /**
     * Conversation's constructor reads its default strings through this context, so no
     * Conversation can be built before onCreateView sets it.
     */
    public static Context context;
    private ListView listView;
    private View rootView;
    private FloatingActionButton addButton;
    private TextView emptyView;
    private ConversationListAdapter adapter;
    private InterstitialAd interstitialAd;
    private SharedPreferences prefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.chat_fragment, container, false);
        // Assigned before loadAdRequest runs, because that method loads into this field.
        interstitialAd = createInterstitial();
        loadAdRequest();
        prefs = getActivity().getSharedPreferences("senddata", Context.MODE_PRIVATE);
        // Set before getConversations below builds Conversation objects, whose constructor reads
        // this static.
        context = getActivity();
        listView = (ListView) rootView.findViewById(R.id.listView);
        addButton = (FloatingActionButton) rootView.findViewById(R.id.fab_Add);
        emptyView = (TextView) rootView.findViewById(R.id.noitem);
        database = ConversationDatabase.getInstance(getActivity());
        // Must be set before getConversations, which fetches each conversation's messages through
        // this static.
        messageDatabase = MessageDatabase.getInstance(getActivity());

        conversations = new ArrayList<Conversation>();
        ArrayList<Conversation> filledConversations = database.getConversations();
        // Keeps the empty list if null comes back, so the adapter is never given null.
        if (filledConversations != null) {
            conversations = filledConversations;
        }

        adapter = new ConversationListAdapter(getActivity(), conversations);
        listView.setAdapter(adapter);

        // Shows the empty-state text when the adapter has no rows; the same check runs again after
        // each change to the list.
        if(listView.getCount() == 0 || listView == null){
                emptyView.setVisibility(View.VISIBLE);
            }else{
                emptyView.setVisibility(View.GONE);
            }


        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createConversation();
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The Conversation travels as a Serializable extra, so the activity edits a copy;
                // the index lets onActivityResult swap the edited copy back into the same place.
                Intent i = new Intent(getActivity(), ConversationActivity.class);
                i.putExtra("conversation", conversations.get(position));
                i.putExtra("position", position);
                startActivityForResult(i, 99);
                // Shown after the activity starts, and only if an ad has finished loading.
                showInterstitial();

            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Confirmation dialog that ignores back presses and outside taps, so only NO or
                // YES closes it.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dailog);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                TextView tv_dia= (TextView)dialog.findViewById(R.id.txt_dia);
                tv_dia.setText(context.getString(R.string.delete_conversation_msg));
                AdView ad_view = (AdView) dialog.findViewById(R.id.adView);

                // The banner inside the dialog is loaded only when a network is connected or
                // connecting; otherwise it is hidden.
                if (isNetworkAvailable()) {
                    ad_view.setVisibility(View.VISIBLE);
                    ad_view.loadAd(new AdRequest.Builder().build());
                } else {
                    ad_view.setVisibility(View.GONE);
                }

                TextView btncancel = (TextView) dialog.findViewById(R.id.btn_no);
                btncancel.setText("NO");
                btncancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

                TextView btnapply = (TextView) dialog.findViewById(R.id.btn_yes);
                btnapply.setText("YES");
                btnapply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry is read before it is removed. Its messages, its row and any
                        // avatar file at userPictureUrl are then deleted, and the position
                        // captured at long-press time picks which entry.
                        Conversation tempConversation = conversations.get(position);
                        conversations.remove(position);
                        messageDatabase.deleteMessagesByConversation(tempConversation.conversationId);
                        database.deleteConversation(tempConversation.conversationId);
                        if(tempConversation.getUserPictureUrl()!=null) {
                            final File file = new File( tempConversation.getUserPictureUrl() );
                            if (file.exists())
                                file.delete();
                        }
                        adapter.notifyDataSetChanged();
                        if(listView.getCount() == 0 || listView == null){
                            emptyView.setVisibility(View.VISIBLE);
                        }else{
                            emptyView.setVisibility(View.GONE);
                        }
                        dialog.dismiss();

                    }
                });

                // The dialog layout is shared and has a rate button, which this dialog hides.
                TextView btnRate = (TextView) dialog.findViewById(R.id.btn_rate);
                btnRate.setVisibility(View.GONE);
                dialog.show();

                // Returning true consumes the long press, so the item click listener does not also
                // open the conversation.
                return true;
            }
        });

        return rootView;
    }

    /**
     * Reads the static context, so it works only after onCreateView has run; a network that is
     * still connecting counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Inserts a conversation with the default name and last-seen text, then takes the highest id
     * in the table as its id instead of using insert's return value. For example, with ids 1 to 3
     * present, AUTOINCREMENT gives the new row 4 and getLastConversationId returns 4. The entry is
     * appended, so its index is size minus one, and the activity opens at once.
     */
    public void createConversation() {
        Conversation conversation = new Conversation();
        database.insertConversation(conversation);
        conversation.conversationId = database.getLastConversationId();
        Log.e("", "conversation id" + database.getLastConversationId());
        Log.e("", "conversation id inserted");

        conversations.add(conversation);
        adapter.notifyDataSetChanged();


        Intent i = new Intent(getActivity(), ConversationActivity.class);
        i.putExtra("conversation", conversation);
        i.putExtra("position", conversations.size() - 1);
        startActivityForResult(i, 99);
        showInterstitial();
    }

    /**
     * For request 99, replaces the entry at the returned index with the edited Conversation; a
     * missing index defaults to 0. For example, editing the third row sends back position 2, so
     * index 2 is removed and the returned copy is inserted there, which keeps the order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 99) {
            Conversation temp = (Conversation) intent.getSerializableExtra("conversation");
            int position = intent.getIntExtra("position", 0);
            conversations.remove(position);
            conversations.add(position, temp);
            adapter.notifyDataSetChanged();
            if(listView.getCount() == 0 || listView == null){
                emptyView.setVisibility(View.VISIBLE);
            }else{
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the interstitial and reloads a new ad each time the current one's onAdClosed callback fires,
     * so one is ready for the next open.
     */
    private InterstitialAd createInterstitial() {
        // The ad unit id comes from a string resource.
        InterstitialAd interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.AdMob_Insti));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdRequest();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
        return interstitialAd;
    }

    /**
     * Loads into the interstitialAd field, so it must run after createInterstitial has assigned
     * it; it is called once at start and again after every close.
     */
    private void loadAdRequest() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void showInterstitial() {
        // Shows only when an ad exists and isLoaded() reports it ready; otherwise opening a chat shows
        // nothing extra.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
