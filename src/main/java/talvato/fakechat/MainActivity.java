/*
 * Builds the start screen: a ViewPager whose TabPagerAdapter gets a ChatListFragment first and a
 * StatusFragment second, and a TabLayout linked to the pager by setupWithViewPager. Both pages are
 * added before setAdapter, and the tabs are linked only once the pager has its adapter, which
 * setupWithViewPager reads to build them.
 */
package talvato.fakechat;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import unnamed.ChatListFragment;
import unnamed.StatusFragment;
import unnamed.TabPagerAdapter;

/**
 * The start screen: tabs over a pager with the conversation list and the status screen.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ChatListFragment(), getString(R.string.tab_chats));
        adapter.addFragment(new StatusFragment(), getString(R.string.tab_status));
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
