/*
 * Binds the contact page layout, rooted at a LinearLayout, to a toolbar and two LinearLayout
 * sections. Only the three-argument inflate is offered: it inflates without attaching, adds the
 * root to the parent when asked, then calls bind. bind finds each view by id in declaration order.
 * It fails with a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenia.djlobo.R;

public final class ContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id detailListToolbar, not an id named toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout showAppContact;

  @NonNull
  public final LinearLayout showBookingAgent;

  private ContactUsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout showAppContact, @NonNull LinearLayout showBookingAgent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.showAppContact = showAppContact;
    this.showBookingAgent = showBookingAgent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the id just searched for, which is the one the error message
    // reports.
    missingId: {
      id = R.id.detailListToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.showAppContact;
      LinearLayout showAppContact = ViewBindings.findChildViewById(rootView, id);
      if (showAppContact == null) {
        break missingId;
      }

      id = R.id.showBookingAgent;
      LinearLayout showBookingAgent = ViewBindings.findChildViewById(rootView, id);
      if (showBookingAgent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ContactUsBinding((LinearLayout) rootView, toolbar, showAppContact, showBookingAgent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
