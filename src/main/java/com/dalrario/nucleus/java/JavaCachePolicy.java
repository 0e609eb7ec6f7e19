package com.dalrario.nucleus.java;

import com.dalrario.nucleuslib.core.CachePolicy;
import com.dalrario.nucleuslib.types.TopicType;

/**
 * Default class representing the Java's Nucleus Cache Policies.
 * 
 */
public class JavaCachePolicy extends CachePolicy {

	/**
	 * Returns the default policy.
	 * 
	 * @return the default cache policy
	 */
	public static CachePolicy getDefaultPolicy() {
		int defaultKeepMax = 100000;
		int defaultDataExpirySecs = CachePolicy.DEFAULT_EXPIRY;
		// 1024*1024*1024*4 = 4,294,967,296, which exceeds int range; the L suffixes keep the
		// product in long.
		long quota = 1024L*1024L*1024L*4L;
        // 480 seconds, i.e. eight minutes; the policy takes the sweep interval in minutes.
        int pageSizeSecs = 60*8;
        
        CachePolicy policy = new CachePolicy(defaultKeepMax, defaultDataExpirySecs, quota,pageSizeSecs / 60);
        
        policy.addTopicPolicy(TopicType.EDatapoint.getTopic(), 1000);
        
        return policy;
    }
	
	
	
}
