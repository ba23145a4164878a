// Stand-in for Create 6's RequestPromise.
package com.simibubi.create.content.logistics.packagerLink;

import com.simibubi.create.content.logistics.BigItemStack;

public class RequestPromise {
    public int ticksExisted = 0;
    public BigItemStack promisedStack;

    public RequestPromise(BigItemStack promisedStack) { this.promisedStack = promisedStack; }
}
