/*
 * Shows an empty placeholder page in the PDF pager. A tap on it posts a ToggleEvent, and the
 * toolbar home button acts as back.
 */
package de.jaltara.epaperpdf.ui.pdf;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.events.ToggleEvent;

import org.greenrobot.eventbus.EventBus;

public class FragmentPdfPlaceholderPageTileView extends Fragment {

  public static FragmentPdfPlaceholderPageTileView newInstance() {
    // The arguments bundle is empty; it is set so the fragment always has non-null arguments after
    // being recreated.
    Bundle args = new Bundle();
    FragmentPdfPlaceholderPageTileView f = new FragmentPdfPlaceholderPageTileView();
    f.setArguments(args);
    return f;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_empty_page, container, false);

    // Posts to the default EventBus, so any subscriber registered there can react to a tap on the
    // blank page.
    rootView.setOnClickListener(v -> EventBus.getDefault().post(new ToggleEvent()));

    setHasOptionsMenu(true);

    return rootView;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        getActivity().onBackPressed();
        // Returns false even though back was triggered, so the selection is reported as not
        // consumed.
        return false;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
