/*
 * Robolectric uses this shadow for libcore.io.Linux from API 26 on, and every call except dup2
 * keeps ShadowLinux's behaviour. dup2 reads the int descriptor out of the FileDescriptor by
 * reflection and duplicates it with the host C library's dup2 through JNA. It then puts the
 * returned number into a new FileDescriptor.
 */
package start;

import com.sun.jna.Library;
import com.sun.jna.Native;
import java.io.FileDescriptor;
import java.lang.reflect.Field;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

/**
 * Robolectric's libcore calls, plus dup2 done by the machine's C library: android-gif-drawable
 * opens a GIF resource through Os.dup2, which Robolectric leaves undone (robolectric.properties
 * names this shadow).
 */
@Implements(className = "libcore.io.Linux", minSdk = 26, isInAndroidSdk = false)
public class ShadowLinuxWithDup2 extends ShadowLinux {
    interface C extends Library {
        int dup2(int oldFd, int newFd);
    }

    private static final C LIBC = Native.load("c", C.class);

    @Implementation
    protected FileDescriptor dup2(FileDescriptor oldFd, int newFd) throws ReflectiveOperationException {
        Field fd = FileDescriptor.class.getDeclaredField("fd");
        fd.setAccessible(true);
        FileDescriptor result = new FileDescriptor();
        // The number from the C dup2 is stored as it comes back, so a failing call, which returns
        // -1, yields a FileDescriptor holding -1 rather than an exception.
        fd.setInt(result, LIBC.dup2(fd.getInt(oldFd), newFd));
        return result;
    }
}
