// Stand-in for ViewPagerLayoutManager (com.leochuan): snaps the nearest item to the list's centre.
package com.leochuan;

import androidx.recyclerview.widget.LinearSnapHelper;

public class CenterSnapHelper extends LinearSnapHelper {
}
