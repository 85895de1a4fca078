package com.zalreren.pethelper.host;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that start the app: each test gets a new PetApplication from Robolectric,
 * so what the app keeps once per process is dropped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @After
    public void resetProcessState() throws Exception {
        AppHost.reset();
    }
}
