/*
 * Shows a vertical list of drawer items. createInstance stores the items as a parcelable list in
 * the fragment arguments. onCreateView reads them back, binds the RecyclerView and fills it
 * through DrawerArticlesAdapter. Keeping the items in the arguments lets them survive when the
 * system recreates the fragment.
 */
package de.jaltara.epaperpdf.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.adapter.recycler.DrawerArticlesAdapter;
import de.jaltara.epaperpdf.item.DrawerChildItem;
import de.jaltara.epaperpdf.util.VerticalSpaceItemDecoration;

import java.util.ArrayList;

/**
 * This class implements a fragment for the articles navigation drawer.
 */

public class DrawerFragment extends Fragment {

    // the fragment initialization key
    private static final String KEY_ITEMS = "items";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Creates a fragment instance.
     *
     * @return instance of fragment
     */
    public static DrawerFragment createInstance(ArrayList<DrawerChildItem> items) {
        // Fragments must be built here, because onCreateView reads getArguments() without a null
        // check and the bare constructor leaves the arguments null.
        DrawerFragment drawerFragment = new DrawerFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_ITEMS, items);
        drawerFragment.setArguments(args);
        return drawerFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_drawer_item, container, false);

        // Binding must happen before recyclerView is used below.
        ButterKnife.bind(this, rootView);

        ArrayList<DrawerChildItem> items = getArguments().getParcelableArrayList(KEY_ITEMS);

        // The decoration gets a dimension resource id for the spacing between rows.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(R.dimen.toc_articles_item_spacing));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // A null list leaves the RecyclerView without an adapter, so the drawer stays empty.
        if (items != null) {
            DrawerArticlesAdapter adapter = new DrawerArticlesAdapter(getContext(), items);
            recyclerView.setAdapter(adapter);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
