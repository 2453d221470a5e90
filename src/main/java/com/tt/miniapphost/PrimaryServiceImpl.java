package com.tt.miniapphost;

import com.tt.miniapphost.dynamic.IPrimaryService;

/**
 * The runtime's main-process service; apps run in the host's process here, so it holds nothing
 * of its own.
 */
class PrimaryServiceImpl implements IPrimaryService {
}
