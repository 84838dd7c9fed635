/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * File upload. Uploaded files are kept in memory and served back at
 * {origin}/uploads/{id}/{name}; "?imageInfo" on such a URL answers {width, height, format, size}
 * bare, as an image host does (ReturnFastPop reads it so).
 */
final class UploadApi extends ApiArea {

    UploadApi(BackendState state) {
        super(state);
    }

    @Override
    void register(Routes routes) {
        routes.post("v1/index/upload-files", Routes.Access.MEMBER, this::uploadFiles);
        routes.pages("uploads/", this::file);
    }

    /** Every file part, in order; answers their URLs. */
    private Object uploadFiles(ApiRequest request) throws ApiException {
        if (request.files().isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请选择要上传的文件");
        }
        final JSONArray urls = new JSONArray();
        for (ApiRequest.UploadedFile file : request.files()) {
            urls.add(store(state, request, file));
        }
        return urls;
    }

    /** Keeps one uploaded file and returns its URL on this server. */
    static String store(BackendState state, ApiRequest request, ApiRequest.UploadedFile file) {
        final BackendState.Upload upload = state.saveUpload(file.fileName, file.contentType, file.bytes);
        return request.origin + "/uploads/" + upload.id + "/" + upload.name;
    }

    private Page file(ApiRequest request) {
        final String[] parts = request.path.split("/");
        if (parts.length < 2) {
            return null;
        }
        final BackendState.Upload upload = state.upload(parts[1]);
        if (upload == null) {
            return null;
        }
        if (request.present("imageInfo")) {
            return imageInfo(upload);
        }
        return new Page(200, upload.contentType, upload.bytes);
    }

    private static Page imageInfo(BackendState.Upload upload) {
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(upload.bytes))) {
            final Iterator<ImageReader> readers = in == null ? null : ImageIO.getImageReaders(in);
            if (readers != null && readers.hasNext()) {
                final ImageReader reader = readers.next();
                try {
                    reader.setInput(in);
                    final JSONObject info = obj();
                    info.put("size", upload.bytes.length);
                    info.put("format", reader.getFormatName().toLowerCase(Locale.ROOT));
                    info.put("width", reader.getWidth(0));
                    info.put("height", reader.getHeight(0));
                    return Page.json(info.toJSONString());
                } finally {
                    reader.dispose();
                }
            }
        } catch (IOException e) {
            // not readable as an image: answered below
        }
        final JSONObject error = obj();
        error.put("error", "unsupported format");
        return new Page(400, "application/json; charset=utf-8", error.toJSONString().getBytes(StandardCharsets.UTF_8));
    }
}
