// Build tool (run by build/android.sh): rewrites a jar's android.support references to androidx
// with the served Jetifier, for the AARs that are still support-library builds (arouter-api, vlayout,
// SmartRefreshLayout, ProgressPieView, logger), and for arouter-compiler, which names the support Fragment.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
