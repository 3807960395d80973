// Stand-in for the kronos router library's IFragmentInject (no registry serves it).
package com.kronos.router;

import android.os.Bundle;

public interface IFragmentInject {
    void Inject(Bundle bundle);
}
