package com.bytedance.bdp;

/**
 * The platform's default host service.
 */
public class BdpHostServiceImpl implements BdpHostService {
}
