/*
 * Builds AboutUsActivity through a full Robolectric setup, which runs create, start and resume,
 * and checks that its CenteredToolbar shows the title 关于我们.
 */
package com.xx.servicecar;

import com.xx.servicecar.activity.AboutUsActivity;
import com.xx.servicecar.widget.CenteredToolbar;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class ShellTest extends AppTest {
    @Test
    public void aboutUsOpensWithItsTitle() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        CenteredToolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("关于我们", toolbar.getTitle().toString());
    }
}
