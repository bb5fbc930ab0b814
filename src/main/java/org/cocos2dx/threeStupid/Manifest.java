/*
 * Declares the custom permission name as a compile-time string constant.
 */
package org.cocos2dx.threeStupid;

public final class Manifest { 
    public final static class permission { 
        public final static java.lang.String SENDMAIL="oem.permission.SENDMAIL"; 
    } 
}
