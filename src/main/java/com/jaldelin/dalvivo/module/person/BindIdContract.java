package com.jaldelin.dalvivo.module.person;

import com.jaldelin.dalvivo.module.person.model.UploadImage;

import app.base.view.PagingView;

/**
 * Real-name binding: the ID card photos (front, back, hand-held), the name and ID number, and the
 * face check that follows.
 */
public interface BindIdContract {

    interface BindIdView extends PagingView {

        /** The ID card is on file: show the face check step. */
        void showViewFace();

        /** Show the ID card photos and the name / ID number inputs. */
        void showViewID();

        /** The checks before submitting passed: submit the ID card data. */
        void commitIdCard();

        void dealFail(int errcode, String msg);

        void uploadImageSuccess(UploadImage com);
    }
}
