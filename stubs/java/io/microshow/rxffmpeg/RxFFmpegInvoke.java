// Stand-in for RxFFmpeg RxFFmpegInvoke: there is no FFmpeg here, so a command's filters are not applied; its first input file is copied unchanged to its output file (the last argument) and that is reported.
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Runs on the subscribing thread: progress 100 then completion, or an error naming the problem. */
    public Flowable<Integer> runCommandRxJava(final String[] command) {
        return Flowable.create(emitter -> {
            try {
                copy(command);
                emitter.onNext(100);
                emitter.onComplete();
            } catch (IOException e) {
                emitter.onError(e);
            }
        }, BackpressureStrategy.BUFFER);
    }

    private static void copy(String[] command) throws IOException {
        String input = null;
        for (int i = 0; command != null && i < command.length - 1; i++) {
            if ("-i".equals(command[i])) {
                input = command[i + 1];
                break;
            }
        }
        if (input == null || command.length < 2) {
            throw new IOException("no input or output in command");
        }
        File in = new File(input);
        File out = new File(command[command.length - 1]);
        if (!in.isFile()) {
            throw new IOException(input + ": No such file or directory");
        }
        File dir = out.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException(dir + ": cannot create directory");
        }
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
    }
}
