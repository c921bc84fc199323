package com.xx.servicecar.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ProtocolActivity extends BaseActivity {
    @BindView(R.id.tv)
    TextView tv;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);

        setTitle(R.string.title_protocol);
        tv.setText(readAssetsTxt("xieyi"));
    }

    /**
     * Reads assets/<fileName>.txt to its end; available() only sizes the first buffer. On
     * IOException it returns a fixed message instead of throwing, so the view always gets text.
     */
    public String readAssetsTxt(String fileName) {
        try {
            //Return an AssetManager instance for your application's package
            InputStream is = getAssets().open(fileName + ".txt");
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(size);
            byte[] chunk = new byte[4096];
            for (int n; (n = is.read(chunk)) != -1; ) {
                buffer.write(chunk, 0, n);
            }
            is.close();
            // Convert the buffer into a string.
            return new String(buffer.toByteArray(), "GBK");
        } catch (IOException e) {
            e.printStackTrace();
            return "读取错误，请检查文件名";
        }
    }
}
