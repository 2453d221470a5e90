package com.tt.option.share;

/**
 * Follows one share handed to the host (see HostDependManager.share); the host's share depend
 * reports nothing back, so it carries no calls.
 */
public interface ShareEventListener {
}
