// Stand-in for OPPO (HeyTap) push's CompatibleDataMessageCallbackService (not served): the same
// message service for older OPPO systems.
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
