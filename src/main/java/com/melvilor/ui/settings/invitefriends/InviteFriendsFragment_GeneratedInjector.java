/*
 * Declares the injection entry point Hilt calls to fill an InviteFriendsFragment.
 */
package com.melvilor.ui.settings.invitefriends;

public interface InviteFriendsFragment_GeneratedInjector {
  void injectInviteFriendsFragment(InviteFriendsFragment fragment);
}
