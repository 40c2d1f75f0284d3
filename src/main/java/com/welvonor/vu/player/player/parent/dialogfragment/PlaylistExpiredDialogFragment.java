/*
 * Builds a full-screen dialog that cannot be cancelled, saying the playlist has expired. It shows
 * the expiry date, the user name, a MAC-style device identifier, a WhatsApp number and an optional
 * QR code, with Update and Login buttons. newInstance puts the inputs in the arguments bundle,
 * onCreate reads them back into fields, and onCreateDialog builds the view itself. The host
 * context must implement UpdateDialogListener, which onAttach checks. A QR URL stored in shared
 * preferences selects one of two layouts: the WhatsApp details below the text, or beside the QR
 * image. In both, the button row is moved under whichever number is shown.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import unnamed.LayoutIds;
import android.widget.RelativeLayout;
import unnamed.ButtonFocusRunnable;
import unnamed.StyleRes;
import unnamed.ActivityHelper;
import unnamed.ExpiredClickListener;
import unnamed.UpdateDialogListener;
import unnamed.AppDrawables;
import unnamed.ViewIds;
import unnamed.TransformOption;

/**
 * Fragment de dialog para quando a playlist expirou.
 * Mostra mensagem, data de expiração, número de WhatsApp e botões de ação.
 */
public class PlaylistExpiredDialogFragment extends DialogFragment {

    /**
     * Filled from the arguments in onCreate; an empty value leaves the layout's own date text in
     * place.
     */
    public String expireDate;
    public String whatsappNumber;
    public String userName;
    /**
     * Set in onAttach from the host context, so it is non-null once the fragment is attached.
     */
    public UpdateDialogListener listener;

    /**
     * Cria uma nova instância do fragment com dados iniciais.
     */
    public static PlaylistExpiredDialogFragment newInstance(String expireDate, String whatsappNumber, String userName, String macAddress) {
        PlaylistExpiredDialogFragment fragment = new PlaylistExpiredDialogFragment();
        // Values go through the arguments bundle because it survives the system recreating the
        // fragment, while directly assigned fields do not.
        Bundle args = new Bundle();
        // A null date or number is stored as an empty string; the user name and MAC are stored as
        // given, null included.
        args.putString("expire_date", expireDate != null ? expireDate : "");
        args.putString("whatsapp_number", whatsappNumber != null ? whatsappNumber : "");
        args.putString("user_name", userName);
        args.putString("mac_address", macAddress);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attach throw at once, rather than
        // failing later on a click.
        if (context instanceof UpdateDialogListener) {
            listener = (UpdateDialogListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnPlaylistExpiredListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            expireDate = getArguments().getString("expire_date", "");
            whatsappNumber = getArguments().getString("whatsapp_number", "");
            // A null user name stored by newInstance reads back as an empty string, because Bundle
            // returns the default for a null value as well as for a missing key.
            userName = getArguments().getString("user_name", "");
            getArguments().getString("mac_address", "");
        }
        
        // Configurar o dialog para não ser cancelável
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached; onAttach has already run by the
        // time the dialog is created.
        Context context = requireContext();
        // Inflated with no parent because the view becomes the content of the plain Dialog built
        // below.
        View view = LayoutInflater.from(context).inflate(LayoutIds.fragment_playlist_expired, null, false);

        TextView txtTitle = view.findViewById(ViewIds.txt_title);
        TextView txtMessage = view.findViewById(ViewIds.txt_message);
        TextView txtExpireDate = view.findViewById(ViewIds.txt_expire_date);
        TextView txtUser = view.findViewById(ViewIds.txt_user);
        TextView txtMacLabel = view.findViewById(ViewIds.txt_mac_label);
        TextView txtMac = view.findViewById(ViewIds.txt_mac);
        TextView txtWhatsappLabel = view.findViewById(ViewIds.txt_whatsapp_label);
        TextView txtWhatsappNumber = view.findViewById(ViewIds.txt_whatsapp_number);
        TextView txtWhatsappLabelRight = view.findViewById(ViewIds.txt_whatsapp_label_right);
        TextView txtWhatsappNumberRight = view.findViewById(ViewIds.txt_whatsapp_number_right);
        ImageView qrImage = view.findViewById(ViewIds.image_qr);
        TextView txtQrLabel = view.findViewById(ViewIds.txt_qr_label);
        AppCompatButton btnUpdate = view.findViewById(ViewIds.btn_update);
        AppCompatButton btnLogin = view.findViewById(ViewIds.btn_login);
        LinearLayout layoutButtons = view.findViewById(ViewIds.ly_buttons);

        if (txtExpireDate != null && expireDate != null && !expireDate.isEmpty()) {
            txtExpireDate.setText(expireDate);
        }
        if (txtUser != null) {
            // A null or empty name shows "N/A" instead of a blank field.
            String name = userName != null && !userName.isEmpty()
                    ? userName
                    : "N/A";
            txtUser.setText(name);
        }

        // Calcular e exibir o MAC Address
        if (txtMac != null) {
            // The label and the value are shown or hidden together; a null result from the
            // calculation hides both.
            String macAddress = calculateMacAddressForExpiredDialog(context);
            if (macAddress != null && !macAddress.isEmpty()) {
                txtMac.setText(macAddress);
                txtMac.setVisibility(View.VISIBLE);
                if (txtMacLabel != null) {
                    txtMacLabel.setVisibility(View.VISIBLE);
                }
            } else {
                txtMac.setVisibility(View.GONE);
                if (txtMacLabel != null) {
                    txtMacLabel.setVisibility(View.GONE);
                }
            }
        }

        // Obter URL do QR Code das preferências
        Gson gson = new Gson();
        // The mode argument 0 is the private mode, and the file is the same "PREF" store the app's
        // settings dialogs read from.
        SharedPreferences sharedPref = context.getSharedPreferences("PREF", 0);
        
        AppInfoModel appInfo = null;
        // Gson throws on malformed JSON; the catch leaves appInfo null, which leads to the no-QR
        // layout.
        try {
            String json = sharedPref.getString("APP_INFO_MODEL", "");
            if (json != null && !json.isEmpty()) {
                appInfo = gson.fromJson(json, AppInfoModel.class);
            }
        } catch (Exception e) {
            // Ignorar
        }
        
        String qrUrl = "";
        if (appInfo != null && appInfo.getQr_url() != null) {
            qrUrl = appInfo.getQr_url();
        }
        
        // Verificar se o campo de QR está preenchido
        boolean hasQrCode = qrUrl != null && !qrUrl.isEmpty();
        
        // A missing image view is handled like a missing URL, so the else branch can use qrImage
        // and pass it to Glide without a null check.
        if (!hasQrCode || qrImage == null) {
            // Sem QR disponível - esconder QR e todos os textos relacionados
            if (qrImage != null) {
                qrImage.setVisibility(View.GONE);
            }
            if (txtQrLabel != null) {
                txtQrLabel.setVisibility(View.GONE);
            }
            if (txtWhatsappLabelRight != null) {
                txtWhatsappLabelRight.setVisibility(View.GONE);
            }
            if (txtWhatsappNumberRight != null) {
                txtWhatsappNumberRight.setVisibility(View.GONE);
            }
            
            // Usar os textos originais do layout e garantir que estão visíveis
            if (txtWhatsappLabel != null) {
                txtWhatsappLabel.setVisibility(View.VISIBLE);
            }
            if (txtWhatsappNumber != null) {
                txtWhatsappNumber.setVisibility(View.VISIBLE);
                // A null or empty number falls back to the fixed text "Não disponível" in both
                // layouts.
                String number = whatsappNumber != null && !whatsappNumber.isEmpty()
                        ? whatsappNumber
                        : "Não disponível";
                txtWhatsappNumber.setText(number);
            }
            
            // Ajustar posição dos botões para ficar abaixo do whatsapp_number
            if (layoutButtons != null && txtWhatsappNumber != null) {
                // The cast requires the button row's parent to be a RelativeLayout; with any other
                // parent it throws ClassCastException.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutButtons.getLayoutParams();
                // Anchoring the row under the visible number keeps the buttons from overlapping
                // the WhatsApp text.
                params.addRule(RelativeLayout.BELOW, txtWhatsappNumber.getId());
                float scale = getResources().getDisplayMetrics().density;
                // 15 dp is converted to pixels: at density 2.0 this gives 30 px, and at 1.5 it
                // gives 22.5, cut to 22 by the int cast.
                params.topMargin = (int) (15 * scale);
                layoutButtons.setLayoutParams(params);
            }
        } else {
            // Se tiver QR, esconder os textos do WhatsApp originais e mostrar os da direita
            if (txtWhatsappLabel != null) {
                txtWhatsappLabel.setVisibility(View.GONE);
            }
            if (txtWhatsappNumber != null) {
                txtWhatsappNumber.setVisibility(View.GONE);
            }
            qrImage.setVisibility(View.VISIBLE);
            if (txtQrLabel != null) {
                txtQrLabel.setVisibility(View.VISIBLE);
                // The QR caption is fixed text and not taken from localized word models.
                txtQrLabel.setText("Aponte sua câmera");
            }
            if (txtWhatsappLabelRight != null) {
                txtWhatsappLabelRight.setVisibility(View.VISIBLE);
            }
            if (txtWhatsappNumberRight != null) {
                txtWhatsappNumberRight.setVisibility(View.VISIBLE);
                String number = whatsappNumber != null && !whatsappNumber.isEmpty() 
                    ? whatsappNumber 
                    : "Não disponível";
                txtWhatsappNumberRight.setText(number);
            }
            
            // Ajustar posição dos botões para ficar abaixo do whatsapp_number_right
            if (layoutButtons != null && txtWhatsappNumberRight != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutButtons.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, txtWhatsappNumberRight.getId());
                // Garantir espaçamento
                float scale = getResources().getDisplayMetrics().density;
                params.topMargin = (int) (15 * scale);
                layoutButtons.setLayoutParams(params);
            }
            
            // Glide loads the trimmed URL into the QR view, showing the bundled QR image while
            // loading and keeping it if the load fails; the request follows the lifecycle of the
            // given context.
            Glide.with(context)
                    .load(qrUrl.trim())
                    .placeholder(AppDrawables.image_qrcode)
                    .error(AppDrawables.image_qrcode)
                    .transform(new TransformOption(2))
                    .into(qrImage);
        }

        if (btnUpdate != null) {
            btnUpdate.setOnClickListener(new ExpiredClickListener(this, 0));
            // Update gets the secondary button background and the first focus, so a remote lands
            // on it when the dialog opens.
            btnUpdate.setBackgroundResource(AppDrawables.btn_secondary_selector);
            btnUpdate.setFocusable(true);
            btnUpdate.requestFocus();
        }

        if (btnLogin != null) {
            btnLogin.setOnClickListener(new ExpiredClickListener(this, 1));
        }

        // Criar Dialog e aplicar a view do XML como contentView.
        Dialog dialog = new Dialog(context, StyleRes.FullScreenDialogStyle);
        // The title feature has to be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Outside touches and the back key are both blocked on the Dialog itself, in addition to
        // setCancelable(false) on the fragment in onCreate.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            // Dimming is removed and the window is made full-size and transparent, so only the
            // inflated layout's own background shows.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Garantir foco no botão Update para navegação com teclado/controle.
        if (btnUpdate != null) {
            // Focus is requested again after layout through post, because the earlier requestFocus
            // runs before the view is attached to a shown window.
            view.post(new ButtonFocusRunnable(btnUpdate, 1));
        }

        return dialog;
    }
    
    /**
     * Calcula o MAC Address a partir do ID do dispositivo.
     */
    private String calculateMacAddressForExpiredDialog(Context context) {
        // Hashes the device id, joined to fixed model and version strings, with SHA-256, then
        // keeps the first 12 hex digits (6 bytes). It makes the first byte even and formats the
        // result as six colon-separated uppercase pairs. A missing id or any exception gives null,
        // which hides the MAC row.
        try {
            String deviceId = ActivityHelper.getDeviceId(context);
            if (deviceId == null || deviceId.isEmpty()) {
                return null;
            }
            
            // deviceId + "|" + "android" + "|" + "1.5"
            String modelClean = "android";
            String versionClean = "1.5";
            String fingerprintData = deviceId + "|" + modelClean + "|" + versionClean;
            
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hashBytes = digest.digest(fingerprintData.getBytes(StandardCharsets.UTF_8));
            
            StringBuilder hexString = new StringBuilder();
            for (byte b : hashBytes) {
                // Each byte becomes two lowercase hex digits, so the 32-byte digest yields 64
                // characters.
                hexString.append(String.format("%02x", b));
            }
            String mac = hexString.toString();
            
            mac = mac.substring(0, 12); // Pegar os primeiros 12 caracteres
            
            // Limpar o bit mais baixo do primeiro byte se necessário
            String firstTwo = mac.substring(0, 2);
            int firstByte = Integer.parseInt(firstTwo, 16);
            // Example: a first pair of "a7" is 167, which is odd, so it becomes 166 and is written
            // back as "A6"; an even pair stays as it is until the uppercase step below.
            if (firstByte % 2 != 0) {
                firstByte -= 1;
                firstTwo = String.format("%02X", firstByte);
                mac = firstTwo + mac.substring(2);
            }
            
            // Formatar: pares de caracteres separados por ":"
            StringBuilder formattedMac = new StringBuilder();
            // Example: "a6b1c2d3e4f5" becomes "A6:B1:C2:D3:E4:F5"; with exactly 12 characters, i +
            // 2 never passes the end.
            for (int i = 0; i < mac.length(); i += 2) {
                if (i > 0) {
                    formattedMac.append(":");
                }
                formattedMac.append(mac.substring(i, i + 2).toUpperCase());
            }
            
            return formattedMac.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
