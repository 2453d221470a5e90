package com.tt.miniapphost.dynamic;

/**
 * The runtime's service in the host's main process.
 */
public interface IPrimaryService {
}
