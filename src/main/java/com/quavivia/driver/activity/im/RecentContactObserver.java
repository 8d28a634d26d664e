/*
 * Keeps the activity's recentContacts list in step with events from the NIM SDK observer. A
 * matching contact is removed, a null event clears the whole list, and either change calls
 * refreshList(true).
 */
package com.quavivia.driver.activity.im;

import android.text.TextUtils;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Iterator;

class RecentContactObserver implements Observer { final MessageCenterActivity activity;

RecentContactObserver(MessageCenterActivity activity) {
  this.activity = activity;
}


  @Override
  public void onEvent(Object contact) {

    removeRecentContact((RecentContact)contact);
  }

  public void removeRecentContact(RecentContact contact) {

    if (contact != null) {

      Iterator<RecentContact> iterator = this.activity.recentContacts.iterator();
      while (true) {

        if (!iterator.hasNext())
          return;
        RecentContact recentContact = iterator.next();
        // A match needs the same contact id and the same session type; only the first match is
        // removed.
        if (TextUtils.equals(recentContact.getContactId(), contact

          .getContactId()) &&
          recentContact.getSessionType() == contact.getSessionType()) {

          // Returning right after the removal means the iterator is never advanced over the
          // changed list.
          this.activity.recentContacts.remove(recentContact);

          this.activity.refreshList(true);

          return;

        }

      }

    }else{
      this.activity.recentContacts.clear();

      this.activity.refreshList(true);
    }

  }

}
