// Stand-in for the kronos router library's IActivityInject (no registry serves it).
package com.kronos.router;

import android.os.Bundle;

public interface IActivityInject {
    void Inject(Bundle bundle);
}
