/*
 * Carries one measure's tempo and time signature as three optional int32 fields, each with a
 * presence bit, so an explicit zero read from the stream is still written back. A value read from
 * the stream sets its field and its bit together. writeTo and getSerializedSize test the same bits
 * in the same order, and hasNumerator and hasDenominator expose two of them to callers.
 */
package app.model;

import com.google.protobuf.*;

import java.io.IOException;

/** A measure's header: tempo (BPM) and time signature, bits 0x1, 0x2 and 0x4. */
public final class MeasureHeader extends GeneratedMessageLite<MeasureHeader, MeasureHeader.Builder> implements MessageLiteOrBuilder {
   /**
    * A clear bit keeps its field out of the output even when the field holds a non-zero value.
    */
   public int presentFields = 0;
   /*field 1*/ public int tempo;
   /*field 2*/ public int numerator;
   /*field 3*/ public int denominator;

   public static final MeasureHeader DEFAULT_INSTANCE;
   static { DEFAULT_INSTANCE = new MeasureHeader(); DEFAULT_INSTANCE.makeImmutable(); }

   @Override public void writeTo(CodedOutputStream out) throws IOException {
      if ((presentFields & 1) != 0) out.writeInt32(1, tempo);
      if ((presentFields & 2) != 0) out.writeInt32(2, numerator);
      if ((presentFields & 4) != 0) out.writeInt32(3, denominator);
      unknownFields.writeTo(out);
   }

   @Override public int getSerializedSize() {
      if (memoizedSerializedSize != -1) return memoizedSerializedSize;
      int size = 0;
      // Each present field costs its tag byte plus a varint: a tempo of 120 takes 1 + 1 = 2 bytes,
      // 200 takes 1 + 2 = 3, and any negative value 1 + 10 = 11.
      if ((presentFields & 1) != 0) size += CodedOutputStream.computeInt32Size(1, tempo);
      if ((presentFields & 2) != 0) size += CodedOutputStream.computeInt32Size(2, numerator);
      if ((presentFields & 4) != 0) size += CodedOutputStream.computeInt32Size(3, denominator);
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size; return size;
   }

   @Override protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE: return new MeasureHeader();
         case NEW_BUILDER: return new Builder();
         case IS_INITIALIZED: case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE: return null;
         case VISIT: {
            Visitor v = (Visitor) arg1; MeasureHeader o = (MeasureHeader) arg2;
            // Each visitInt gets both presence flags, so a merge keeps this side's value where the
            // other side's bit is clear.
            tempo = v.visitInt((presentFields & 1) != 0, tempo, (o.presentFields & 1) != 0, o.tempo);
            numerator = v.visitInt((presentFields & 2) != 0, numerator, (o.presentFields & 2) != 0, o.numerator);
            denominator = v.visitInt((presentFields & 4) != 0, denominator, (o.presentFields & 4) != 0, o.denominator);
            if (v == MergeFromVisitor.INSTANCE) presentFields |= o.presentFields;
            return this;
         }
         case MERGE_FROM_STREAM: {
            CodedInputStream in = (CodedInputStream) arg1;
            try {
               for (boolean done = false; !done; ) {
                  int tag = in.readTag();
                  switch (tag) {
                     case 0: done = true; break;
                     // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type; a repeated
                     // tag overwrites the earlier value.
                     case 8: presentFields |= 1; tempo = in.readInt32(); break;
                     case 16: presentFields |= 2; numerator = in.readInt32(); break;
                     case 24: presentFields |= 4; denominator = in.readInt32(); break;
                     // Unknown tags are kept and re-emitted; a false return, as on an end-group
                     // tag, ends parsing.
                     default: if (!parseUnknownField(tag, in)) done = true; break;
                  }
               }
            } catch (InvalidProtocolBufferException e) { throw new RuntimeException(e);
            } catch (IOException e) { throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())); }
            return DEFAULT_INSTANCE;
         }
         case GET_PARSER: {
            if (PARSER == null) { synchronized (MeasureHeader.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE); } }
            return PARSER;
         }
      }
      throw new UnsupportedOperationException();
   }

   public static volatile Parser<MeasureHeader> PARSER;

   public static final class Builder extends GeneratedMessageLite.Builder<MeasureHeader, Builder> implements MessageLiteOrBuilder {
      public Builder() { super(DEFAULT_INSTANCE); }
   }

   /**
    * True only when field 2 was read from a stream or merged in, whatever value numerator holds.
    */
   public boolean hasNumerator() { return (presentFields & 2) != 0; }
   public boolean hasDenominator() { return (presentFields & 4) != 0; }
}
