package com.bytedance.bdp;

/**
 * The runtime's own extra host service: this host adds no extra services.
 */
public class ExtraHostServiceImpl implements ExtraHostService {
}
